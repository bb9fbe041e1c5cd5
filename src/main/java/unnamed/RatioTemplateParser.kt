package unnamed

// The registry's parser slot for a RatioTemplate; the template writes itself, so no caller asks this
// class for anything.
class RatioTemplateParser(components: LazyServiceRegistry)
