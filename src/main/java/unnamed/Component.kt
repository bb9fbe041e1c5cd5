package unnamed

// The component a ComponentTemplate resolves to.
// No caller gives it any property, so it holds none.
class Component
