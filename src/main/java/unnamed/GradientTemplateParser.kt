package unnamed

// The registry's parser slot for the gradient border template of a DivEntityTemplate; the template
// writes itself, so no caller asks this class for anything.
class GradientTemplateParser(components: LazyServiceRegistry)
