package unnamed

// The registry's parser slot for a StartActionTemplate; the template writes itself, so no caller
// asks this class for anything.
class StartActionTemplateParser(components: LazyServiceRegistry)
