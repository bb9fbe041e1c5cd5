// Stand-in for the resolved form of DivKit's element template (ElementTemplate, what Slot408Service
// returns): DivKit's whole entity tree for the template's 46 fields, which no registry serves. It
// holds none of them.
package unnamed

class ElementData
