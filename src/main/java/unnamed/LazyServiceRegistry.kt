/*
 * Builds one registry object that owns a fixed set of services and parsers, each reached through a
 * public read-only property. The first 587 properties, slot1 to slot587, each hold the ServiceSlot
 * returned by ServiceSlots.of for a factory lambda. Some factories take no arguments; others
 * receive the registry itself, so that service can reach its siblings through these same
 * properties. Kotlin runs those initializers and the four init blocks in declaration order during
 * construction. The remaining properties wrap parsers, resolvers and one serializer in Kotlin lazy
 * values, so each is constructed on its first value read, most of them with the registry passed
 * in.
 */
package unnamed

import com.yandex.div.serialization.Serializer
import org.json.JSONObject

// Registry of services, each held in its own slot and built from the factory passed to ServiceSlots.of.
class LazyServiceRegistry {
    /**
     * The braces make the argument a lambda, so Slot1Service is not built on this line. It is only
     * handed to ServiceSlots.of, and that call decides whether it runs now, later or more than
     * once. Factories with empty parentheses, like this one, pass no registry, so the service gets
     * nothing from this registry through its constructor.
     */
    val slot1: ServiceSlot = ServiceSlots.of { Slot1Service() }
    /**
     * Single services follow one naming rule: slotN's factory builds SlotNService, as slot2 builds
     * Slot2Service here and slot587 builds Slot587Service at the end. The rule holds for every
     * slot whose factory names a SlotNService class, so a slot's backing class can be found from
     * its number alone.
     */
    val slot2: ServiceSlot = ServiceSlots.of { Slot2Service() }
    val slot3: ServiceSlot = ServiceSlots.of { Slot3Service() }
    val slot4: ServiceSlot = ServiceSlots.of { Slot4Service() }
    val slot5: ServiceSlot = ServiceSlots.of { Slot5Service() }
    val slot6: ServiceSlot = ServiceSlots.of { Slot6Service() }
    val slot7: ServiceSlot = ServiceSlots.of { Slot7Service() }
    val slot8: ServiceSlot = ServiceSlots.of { Slot8Service() }
    val slot9: ServiceSlot = ServiceSlots.of { Slot9Service() }
    val slot10: ServiceSlot = ServiceSlots.of { Slot10Service() }
    val slot11: ServiceSlot = ServiceSlots.of { Slot11Service() }
    /**
     * Each slot is a public val typed as ServiceSlot. Callers see only the ServiceSlot API, never
     * the concrete service class, and the reference cannot be reassigned after construction.
     * Swapping the service behind a slot therefore means changing its factory lambda here, while
     * the property name stays what other code reads.
     */
    val slot12: ServiceSlot = ServiceSlots.of { Slot12Service() }
    val slot13: ServiceSlot = ServiceSlots.of { Slot13Service() }
    val slot14: ServiceSlot = ServiceSlots.of { Slot14Service() }
    val slot15: ServiceSlot = ServiceSlots.of { Slot15Service() }
    val slot16: ServiceSlot = ServiceSlots.of { Slot16Service() }
    val slot17: ServiceSlot = ServiceSlots.of { Slot17Service() }
    val slot18: ServiceSlot = ServiceSlots.of { Slot18Service() }
    val slot19: ServiceSlot = ServiceSlots.of { Slot19Service() }
    val slot20: ServiceSlot = ServiceSlots.of { Slot20Service() }
    val slot21: ServiceSlot = ServiceSlots.of { Slot21Service() }
    /**
     * slot1 through slot30 all use no-argument factories. The first factory that passes the
     * registry appears at slot37, so none of these thirty services receives the registry from this
     * class.
     */
    val slot22: ServiceSlot = ServiceSlots.of { Slot22Service() }
    val slot23: ServiceSlot = ServiceSlots.of { Slot23Service() }
    val slot24: ServiceSlot = ServiceSlots.of { Slot24Service() }
    val slot25: ServiceSlot = ServiceSlots.of { Slot25Service() }
    val slot26: ServiceSlot = ServiceSlots.of { Slot26Service() }
    val slot27: ServiceSlot = ServiceSlots.of { Slot27Service() }
    val slot28: ServiceSlot = ServiceSlots.of { Slot28Service() }
    val slot29: ServiceSlot = ServiceSlots.of { Slot29Service() }
    val slot30: ServiceSlot = ServiceSlots.of { Slot30Service() }
    /**
     * Grouped factories follow a fixed layout: SlotGroupN puts its First, Second and Third in
     * slots N, N+1 and N+2. Here SlotGroup31 fills slot31, slot32 and slot33, and SlotGroup34 then
     * starts at slot34. Where a group's Third is created in an init block instead, that group
     * fills only N and N+1.
     */
    val slot31: ServiceSlot = ServiceSlots.of { SlotGroup31.First() }
    val slot32: ServiceSlot = ServiceSlots.of { SlotGroup31.Second() }
    val slot33: ServiceSlot = ServiceSlots.of { SlotGroup31.Third() }
    /**
     * Within each group the three factories share one argument pattern. SlotGroup31 and
     * SlotGroup34 pass nothing, while SlotGroup37 below passes the registry to all three. No group
     * in this class mixes the two forms, including the groups whose Third sits in an init block.
     */
    val slot34: ServiceSlot = ServiceSlots.of { SlotGroup34.First() }
    val slot35: ServiceSlot = ServiceSlots.of { SlotGroup34.Second() }
    val slot36: ServiceSlot = ServiceSlots.of { SlotGroup34.Third() }
    /**
     * this@LazyServiceRegistry pins the argument to the registry being built, whatever receiver
     * the lambda type of ServiceSlots.of might declare. Kotlin assigns properties top to bottom.
     * If this factory ran before the constructor returned, it would see slot1 to slot36 assigned
     * and every later property still null, including the lazy parsers at the end.
     */
    val slot37: ServiceSlot = ServiceSlots.of { SlotGroup37.First(this@LazyServiceRegistry) }
    val slot38: ServiceSlot = ServiceSlots.of { SlotGroup37.Second(this@LazyServiceRegistry) }
    val slot39: ServiceSlot = ServiceSlots.of { SlotGroup37.Third(this@LazyServiceRegistry) }
    val slot40: ServiceSlot = ServiceSlots.of { Slot40Service() }
    val slot41: ServiceSlot = ServiceSlots.of { Slot41Service() }
    val slot42: ServiceSlot = ServiceSlots.of { Slot42Service() }
    /**
     * Slot43Service to Slot45Service take the registry just as SlotGroup37 does. A group and three
     * single services differ only in how their classes are named: each entry still makes its own
     * ServiceSlots.of call with its own lambda.
     */
    val slot43: ServiceSlot = ServiceSlots.of { Slot43Service(this@LazyServiceRegistry) }
    val slot44: ServiceSlot = ServiceSlots.of { Slot44Service(this@LazyServiceRegistry) }
    val slot45: ServiceSlot = ServiceSlots.of { Slot45Service(this@LazyServiceRegistry) }
    val slot46: ServiceSlot = ServiceSlots.of { Slot46Service() }
    val slot47: ServiceSlot = ServiceSlots.of { Slot47Service() }
    val slot48: ServiceSlot = ServiceSlots.of { Slot48Service() }
    val slot49: ServiceSlot = ServiceSlots.of { Slot49Service(this@LazyServiceRegistry) }
    val slot50: ServiceSlot = ServiceSlots.of { Slot50Service(this@LazyServiceRegistry) }
    val slot51: ServiceSlot = ServiceSlots.of { Slot51Service(this@LazyServiceRegistry) }
    /**
     * All properties here use Kotlin's default public visibility, so any code holding the registry
     * can read any slot. Nothing in this class limits which service may look up which other
     * service.
     */
    val slot52: ServiceSlot = ServiceSlots.of { Slot52Service() }
    val slot53: ServiceSlot = ServiceSlots.of { Slot53Service() }
    val slot54: ServiceSlot = ServiceSlots.of { Slot54Service() }
    /**
     * From slot55 to slot66, twelve factories in a row take the registry. Moving one of these
     * lines changes the order of ServiceSlots.of calls during construction and which properties
     * are already assigned when that call is made. It does not change the slot a service lands in,
     * which follows its property name, not its position.
     */
    val slot55: ServiceSlot = ServiceSlots.of { Slot55Service(this@LazyServiceRegistry) }
    val slot56: ServiceSlot = ServiceSlots.of { Slot56Service(this@LazyServiceRegistry) }
    val slot57: ServiceSlot = ServiceSlots.of { Slot57Service(this@LazyServiceRegistry) }
    val slot58: ServiceSlot = ServiceSlots.of { Slot58Service(this@LazyServiceRegistry) }
    val slot59: ServiceSlot = ServiceSlots.of { Slot59Service(this@LazyServiceRegistry) }
    val slot60: ServiceSlot = ServiceSlots.of { Slot60Service(this@LazyServiceRegistry) }
    val slot61: ServiceSlot = ServiceSlots.of { Slot61Service(this@LazyServiceRegistry) }
    val slot62: ServiceSlot = ServiceSlots.of { Slot62Service(this@LazyServiceRegistry) }
    val slot63: ServiceSlot = ServiceSlots.of { Slot63Service(this@LazyServiceRegistry) }
    val slot64: ServiceSlot = ServiceSlots.of { Slot64Service(this@LazyServiceRegistry) }
    val slot65: ServiceSlot = ServiceSlots.of { Slot65Service(this@LazyServiceRegistry) }
    val slot66: ServiceSlot = ServiceSlots.of { Slot66Service(this@LazyServiceRegistry) }
    /**
     * slot67 to slot72 go back to no-argument factories. A service here that comes to need another
     * slot's service cannot get the registry from its constructor unless its factory is changed to
     * pass this@LazyServiceRegistry, as the slots above do.
     */
    val slot67: ServiceSlot = ServiceSlots.of { Slot67Service() }
    val slot68: ServiceSlot = ServiceSlots.of { Slot68Service() }
    val slot69: ServiceSlot = ServiceSlots.of { Slot69Service() }
    val slot70: ServiceSlot = ServiceSlots.of { Slot70Service() }
    val slot71: ServiceSlot = ServiceSlots.of { Slot71Service() }
    val slot72: ServiceSlot = ServiceSlots.of { Slot72Service() }
    /**
     * SlotGroup73 fills slot73 to slot75 with no arguments, while SlotGroup79 a few lines below
     * fills slot79 to slot81 with the registry. The number in a group's name is always its first
     * slot's number, which is how to find the group behind a given slot.
     */
    val slot73: ServiceSlot = ServiceSlots.of { SlotGroup73.First() }
    val slot74: ServiceSlot = ServiceSlots.of { SlotGroup73.Second() }
    val slot75: ServiceSlot = ServiceSlots.of { SlotGroup73.Third() }
    val slot76: ServiceSlot = ServiceSlots.of { Slot76Service(this@LazyServiceRegistry) }
    val slot77: ServiceSlot = ServiceSlots.of { Slot77Service(this@LazyServiceRegistry) }
    val slot78: ServiceSlot = ServiceSlots.of { Slot78Service(this@LazyServiceRegistry) }
    val slot79: ServiceSlot = ServiceSlots.of { SlotGroup79.First(this@LazyServiceRegistry) }
    val slot80: ServiceSlot = ServiceSlots.of { SlotGroup79.Second(this@LazyServiceRegistry) }
    val slot81: ServiceSlot = ServiceSlots.of { SlotGroup79.Third(this@LazyServiceRegistry) }
    val slot82: ServiceSlot = ServiceSlots.of { SlotGroup82.First() }
    val slot83: ServiceSlot = ServiceSlots.of { SlotGroup82.Second() }
    val slot84: ServiceSlot = ServiceSlots.of { SlotGroup82.Third() }
    /**
     * Constructing one registry makes every ServiceSlots.of call in this class once, in file
     * order, before the constructor returns. That is 587 calls for the slot properties plus 4 in
     * the init blocks, 591 in all, so whatever each call does is repeated for every new registry
     * instance.
     */
    val slot85: ServiceSlot = ServiceSlots.of { Slot85Service(this@LazyServiceRegistry) }
    val slot86: ServiceSlot = ServiceSlots.of { Slot86Service(this@LazyServiceRegistry) }
    val slot87: ServiceSlot = ServiceSlots.of { Slot87Service(this@LazyServiceRegistry) }
    val slot88: ServiceSlot = ServiceSlots.of { Slot88Service(this@LazyServiceRegistry) }
    val slot89: ServiceSlot = ServiceSlots.of { Slot89Service(this@LazyServiceRegistry) }
    val slot90: ServiceSlot = ServiceSlots.of { Slot90Service(this@LazyServiceRegistry) }
    val slot91: ServiceSlot = ServiceSlots.of { Slot91Service() }
    val slot92: ServiceSlot = ServiceSlots.of { Slot92Service() }
    val slot93: ServiceSlot = ServiceSlots.of { Slot93Service() }
    val slot94: ServiceSlot = ServiceSlots.of { Slot94Service(this@LazyServiceRegistry) }
    val slot95: ServiceSlot = ServiceSlots.of { Slot95Service(this@LazyServiceRegistry) }
    val slot96: ServiceSlot = ServiceSlots.of { Slot96Service(this@LazyServiceRegistry) }
    /**
     * SlotGroup97's three members all get the registry and sit on consecutive lines. Across this
     * class, no other property ever separates a group's members, so editing one member of a group
     * means looking only at the lines beside it.
     */
    val slot97: ServiceSlot = ServiceSlots.of { SlotGroup97.First(this@LazyServiceRegistry) }
    val slot98: ServiceSlot = ServiceSlots.of { SlotGroup97.Second(this@LazyServiceRegistry) }
    val slot99: ServiceSlot = ServiceSlots.of { SlotGroup97.Third(this@LazyServiceRegistry) }
    val slot100: ServiceSlot = ServiceSlots.of { Slot100Service() }
    val slot101: ServiceSlot = ServiceSlots.of { Slot101Service() }
    val slot102: ServiceSlot = ServiceSlots.of { Slot102Service() }
    val slot103: ServiceSlot = ServiceSlots.of { SlotGroup103.First() }
    val slot104: ServiceSlot = ServiceSlots.of { SlotGroup103.Second() }
    val slot105: ServiceSlot = ServiceSlots.of { SlotGroup103.Third() }
    /**
     * Because these factories reference this@LazyServiceRegistry, each registry instance builds
     * its own slot set. A service created through one registry's slot receives that registry,
     * never another instance.
     */
    val slot106: ServiceSlot = ServiceSlots.of { Slot106Service(this@LazyServiceRegistry) }
    val slot107: ServiceSlot = ServiceSlots.of { Slot107Service(this@LazyServiceRegistry) }
    val slot108: ServiceSlot = ServiceSlots.of { Slot108Service(this@LazyServiceRegistry) }
    val slot109: ServiceSlot = ServiceSlots.of { SlotGroup109.First(this@LazyServiceRegistry) }
    val slot110: ServiceSlot = ServiceSlots.of { SlotGroup109.Second(this@LazyServiceRegistry) }
    val slot111: ServiceSlot = ServiceSlots.of { SlotGroup109.Third(this@LazyServiceRegistry) }
    /**
     * SlotGroup112 fills slot112 to slot114 without arguments, between SlotGroup109 and
     * SlotGroup115, which both pass the registry. Neighbouring lines do not predict whether a slot
     * sees the registry, so each line has to be read on its own.
     */
    val slot112: ServiceSlot = ServiceSlots.of { SlotGroup112.First() }
    val slot113: ServiceSlot = ServiceSlots.of { SlotGroup112.Second() }
    val slot114: ServiceSlot = ServiceSlots.of { SlotGroup112.Third() }
    val slot115: ServiceSlot = ServiceSlots.of { SlotGroup115.First(this@LazyServiceRegistry) }
    val slot116: ServiceSlot = ServiceSlots.of { SlotGroup115.Second(this@LazyServiceRegistry) }
    val slot117: ServiceSlot = ServiceSlots.of { SlotGroup115.Third(this@LazyServiceRegistry) }
    /**
     * slot118 to slot132 alternate in threes between single services and groups, all passing the
     * registry: Slot118Service to Slot120Service, then SlotGroup121, then Slot124Service to
     * Slot126Service, then SlotGroup127, then Slot130Service to Slot132Service.
     */
    val slot118: ServiceSlot = ServiceSlots.of { Slot118Service(this@LazyServiceRegistry) }
    val slot119: ServiceSlot = ServiceSlots.of { Slot119Service(this@LazyServiceRegistry) }
    val slot120: ServiceSlot = ServiceSlots.of { Slot120Service(this@LazyServiceRegistry) }
    val slot121: ServiceSlot = ServiceSlots.of { SlotGroup121.First(this@LazyServiceRegistry) }
    val slot122: ServiceSlot = ServiceSlots.of { SlotGroup121.Second(this@LazyServiceRegistry) }
    val slot123: ServiceSlot = ServiceSlots.of { SlotGroup121.Third(this@LazyServiceRegistry) }
    val slot124: ServiceSlot = ServiceSlots.of { Slot124Service(this@LazyServiceRegistry) }
    val slot125: ServiceSlot = ServiceSlots.of { Slot125Service(this@LazyServiceRegistry) }
    val slot126: ServiceSlot = ServiceSlots.of { Slot126Service(this@LazyServiceRegistry) }
    val slot127: ServiceSlot = ServiceSlots.of { SlotGroup127.First(this@LazyServiceRegistry) }
    val slot128: ServiceSlot = ServiceSlots.of { SlotGroup127.Second(this@LazyServiceRegistry) }
    val slot129: ServiceSlot = ServiceSlots.of { SlotGroup127.Third(this@LazyServiceRegistry) }
    val slot130: ServiceSlot = ServiceSlots.of { Slot130Service(this@LazyServiceRegistry) }
    val slot131: ServiceSlot = ServiceSlots.of { Slot131Service(this@LazyServiceRegistry) }
    val slot132: ServiceSlot = ServiceSlots.of { Slot132Service(this@LazyServiceRegistry) }
    val slot133: ServiceSlot = ServiceSlots.of { SlotGroup133.First() }
    val slot134: ServiceSlot = ServiceSlots.of { SlotGroup133.Second() }
    val slot135: ServiceSlot = ServiceSlots.of { SlotGroup133.Third() }
    val slot136: ServiceSlot = ServiceSlots.of { Slot136Service(this@LazyServiceRegistry) }
    val slot137: ServiceSlot = ServiceSlots.of { Slot137Service(this@LazyServiceRegistry) }
    val slot138: ServiceSlot = ServiceSlots.of { Slot138Service(this@LazyServiceRegistry) }
    val slot139: ServiceSlot = ServiceSlots.of { SlotGroup139.First() }
    val slot140: ServiceSlot = ServiceSlots.of { SlotGroup139.Second() }
    val slot141: ServiceSlot = ServiceSlots.of { SlotGroup139.Third() }
    /**
     * ServiceSlots.of may throw during construction, or a factory it runs at once may. In either
     * case the exception leaves the constructor, no registry is returned, and no property below
     * the failing line is ever assigned.
     */
    val slot142: ServiceSlot = ServiceSlots.of { SlotGroup142.First(this@LazyServiceRegistry) }
    val slot143: ServiceSlot = ServiceSlots.of { SlotGroup142.Second(this@LazyServiceRegistry) }
    val slot144: ServiceSlot = ServiceSlots.of { SlotGroup142.Third(this@LazyServiceRegistry) }
    val slot145: ServiceSlot = ServiceSlots.of { SlotGroup145.First() }
    val slot146: ServiceSlot = ServiceSlots.of { SlotGroup145.Second() }
    val slot147: ServiceSlot = ServiceSlots.of { SlotGroup145.Third() }
    val slot148: ServiceSlot = ServiceSlots.of { SlotGroup148.First(this@LazyServiceRegistry) }
    val slot149: ServiceSlot = ServiceSlots.of { SlotGroup148.Second(this@LazyServiceRegistry) }
    val slot150: ServiceSlot = ServiceSlots.of { SlotGroup148.Third(this@LazyServiceRegistry) }
    val slot151: ServiceSlot = ServiceSlots.of { Slot151Service(this@LazyServiceRegistry) }
    val slot152: ServiceSlot = ServiceSlots.of { Slot152Service(this@LazyServiceRegistry) }
    val slot153: ServiceSlot = ServiceSlots.of { Slot153Service(this@LazyServiceRegistry) }
    /**
     * Seven groups in a row, SlotGroup154 through SlotGroup172, fill slot154 to slot174,
     * twenty-one slots in all. Every one of their factories passes the registry.
     */
    val slot154: ServiceSlot = ServiceSlots.of { SlotGroup154.First(this@LazyServiceRegistry) }
    val slot155: ServiceSlot = ServiceSlots.of { SlotGroup154.Second(this@LazyServiceRegistry) }
    val slot156: ServiceSlot = ServiceSlots.of { SlotGroup154.Third(this@LazyServiceRegistry) }
    val slot157: ServiceSlot = ServiceSlots.of { SlotGroup157.First(this@LazyServiceRegistry) }
    val slot158: ServiceSlot = ServiceSlots.of { SlotGroup157.Second(this@LazyServiceRegistry) }
    val slot159: ServiceSlot = ServiceSlots.of { SlotGroup157.Third(this@LazyServiceRegistry) }
    val slot160: ServiceSlot = ServiceSlots.of { SlotGroup160.First(this@LazyServiceRegistry) }
    val slot161: ServiceSlot = ServiceSlots.of { SlotGroup160.Second(this@LazyServiceRegistry) }
    val slot162: ServiceSlot = ServiceSlots.of { SlotGroup160.Third(this@LazyServiceRegistry) }
    val slot163: ServiceSlot = ServiceSlots.of { SlotGroup163.First(this@LazyServiceRegistry) }
    val slot164: ServiceSlot = ServiceSlots.of { SlotGroup163.Second(this@LazyServiceRegistry) }
    val slot165: ServiceSlot = ServiceSlots.of { SlotGroup163.Third(this@LazyServiceRegistry) }
    val slot166: ServiceSlot = ServiceSlots.of { SlotGroup166.First(this@LazyServiceRegistry) }
    val slot167: ServiceSlot = ServiceSlots.of { SlotGroup166.Second(this@LazyServiceRegistry) }
    val slot168: ServiceSlot = ServiceSlots.of { SlotGroup166.Third(this@LazyServiceRegistry) }
    val slot169: ServiceSlot = ServiceSlots.of { SlotGroup169.First(this@LazyServiceRegistry) }
    val slot170: ServiceSlot = ServiceSlots.of { SlotGroup169.Second(this@LazyServiceRegistry) }
    val slot171: ServiceSlot = ServiceSlots.of { SlotGroup169.Third(this@LazyServiceRegistry) }
    val slot172: ServiceSlot = ServiceSlots.of { SlotGroup172.First(this@LazyServiceRegistry) }
    val slot173: ServiceSlot = ServiceSlots.of { SlotGroup172.Second(this@LazyServiceRegistry) }
    val slot174: ServiceSlot = ServiceSlots.of { SlotGroup172.Third(this@LazyServiceRegistry) }
    val slot175: ServiceSlot = ServiceSlots.of { SlotGroup175.First() }
    val slot176: ServiceSlot = ServiceSlots.of { SlotGroup175.Second() }
    val slot177: ServiceSlot = ServiceSlots.of { SlotGroup175.Third() }
    val slot178: ServiceSlot = ServiceSlots.of { Slot178Service(this@LazyServiceRegistry) }
    val slot179: ServiceSlot = ServiceSlots.of { Slot179Service(this@LazyServiceRegistry) }
    val slot180: ServiceSlot = ServiceSlots.of { Slot180Service(this@LazyServiceRegistry) }
    val slot181: ServiceSlot = ServiceSlots.of { Slot181Service() }
    val slot182: ServiceSlot = ServiceSlots.of { Slot182Service() }
    val slot183: ServiceSlot = ServiceSlots.of { Slot183Service() }
    /**
     * SlotGroup184 fills slot184 to slot186. SlotGroup187, which follows, fills only slot187 and
     * slot188, because its Third is constructed in the init block below rather than in a property.
     */
    val slot184: ServiceSlot = ServiceSlots.of { SlotGroup184.First(this@LazyServiceRegistry) }
    val slot185: ServiceSlot = ServiceSlots.of { SlotGroup184.Second(this@LazyServiceRegistry) }
    val slot186: ServiceSlot = ServiceSlots.of { SlotGroup184.Third(this@LazyServiceRegistry) }
    val slot187: ServiceSlot = ServiceSlots.of { SlotGroup187.First(this@LazyServiceRegistry) }
    val slot188: ServiceSlot = ServiceSlots.of { SlotGroup187.Second(this@LazyServiceRegistry) }

    init {
        // Created but not kept in a slot.
        ServiceSlots.of { SlotGroup187.Third(this@LazyServiceRegistry) }
    }

    /**
     * Initializers and init blocks run in the order written, so the ServiceSlots.of call in the
     * init block above runs after slot188's and before slot189's. Slot numbering carries on
     * without a gap, and slot189 is still backed by Slot189Service under the single-service naming
     * rule.
     */
    val slot189: ServiceSlot = ServiceSlots.of { Slot189Service(this@LazyServiceRegistry) }
    val slot190: ServiceSlot = ServiceSlots.of { Slot190Service(this@LazyServiceRegistry) }
    val slot191: ServiceSlot = ServiceSlots.of { Slot191Service(this@LazyServiceRegistry) }
    val slot192: ServiceSlot = ServiceSlots.of { SlotGroup192.First(this@LazyServiceRegistry) }
    val slot193: ServiceSlot = ServiceSlots.of { SlotGroup192.Second(this@LazyServiceRegistry) }
    val slot194: ServiceSlot = ServiceSlots.of { SlotGroup192.Third(this@LazyServiceRegistry) }
    /**
     * SlotGroup195 is the only no-argument group between slot184 and slot206. It fills slot195 to
     * slot197, while every other entry in that range passes the registry.
     */
    val slot195: ServiceSlot = ServiceSlots.of { SlotGroup195.First() }
    val slot196: ServiceSlot = ServiceSlots.of { SlotGroup195.Second() }
    val slot197: ServiceSlot = ServiceSlots.of { SlotGroup195.Third() }
    val slot198: ServiceSlot = ServiceSlots.of { SlotGroup198.First(this@LazyServiceRegistry) }
    val slot199: ServiceSlot = ServiceSlots.of { SlotGroup198.Second(this@LazyServiceRegistry) }
    val slot200: ServiceSlot = ServiceSlots.of { SlotGroup198.Third(this@LazyServiceRegistry) }
    val slot201: ServiceSlot = ServiceSlots.of { Slot201Service(this@LazyServiceRegistry) }
    val slot202: ServiceSlot = ServiceSlots.of { Slot202Service(this@LazyServiceRegistry) }
    val slot203: ServiceSlot = ServiceSlots.of { Slot203Service(this@LazyServiceRegistry) }
    val slot204: ServiceSlot = ServiceSlots.of { Slot204Service(this@LazyServiceRegistry) }
    val slot205: ServiceSlot = ServiceSlots.of { Slot205Service(this@LazyServiceRegistry) }
    val slot206: ServiceSlot = ServiceSlots.of { Slot206Service(this@LazyServiceRegistry) }
    /**
     * From slot207 to slot218 every factory takes no arguments: SlotGroup207, Slot210Service to
     * Slot212Service, SlotGroup213, and Slot216Service to Slot218Service.
     */
    val slot207: ServiceSlot = ServiceSlots.of { SlotGroup207.First() }
    val slot208: ServiceSlot = ServiceSlots.of { SlotGroup207.Second() }
    val slot209: ServiceSlot = ServiceSlots.of { SlotGroup207.Third() }
    val slot210: ServiceSlot = ServiceSlots.of { Slot210Service() }
    val slot211: ServiceSlot = ServiceSlots.of { Slot211Service() }
    val slot212: ServiceSlot = ServiceSlots.of { Slot212Service() }
    val slot213: ServiceSlot = ServiceSlots.of { SlotGroup213.First() }
    val slot214: ServiceSlot = ServiceSlots.of { SlotGroup213.Second() }
    val slot215: ServiceSlot = ServiceSlots.of { SlotGroup213.Third() }
    val slot216: ServiceSlot = ServiceSlots.of { Slot216Service() }
    val slot217: ServiceSlot = ServiceSlots.of { Slot217Service() }
    val slot218: ServiceSlot = ServiceSlots.of { Slot218Service() }
    val slot219: ServiceSlot = ServiceSlots.of { Slot219Service(this@LazyServiceRegistry) }
    val slot220: ServiceSlot = ServiceSlots.of { Slot220Service(this@LazyServiceRegistry) }
    val slot221: ServiceSlot = ServiceSlots.of { Slot221Service(this@LazyServiceRegistry) }
    /**
     * SlotGroup222, SlotGroup228 and SlotGroup231 take no arguments, while SlotGroup225 between
     * them passes the registry, so slot222 to slot233 mix both kinds.
     */
    val slot222: ServiceSlot = ServiceSlots.of { SlotGroup222.First() }
    val slot223: ServiceSlot = ServiceSlots.of { SlotGroup222.Second() }
    val slot224: ServiceSlot = ServiceSlots.of { SlotGroup222.Third() }
    val slot225: ServiceSlot = ServiceSlots.of { SlotGroup225.First(this@LazyServiceRegistry) }
    val slot226: ServiceSlot = ServiceSlots.of { SlotGroup225.Second(this@LazyServiceRegistry) }
    val slot227: ServiceSlot = ServiceSlots.of { SlotGroup225.Third(this@LazyServiceRegistry) }
    val slot228: ServiceSlot = ServiceSlots.of { SlotGroup228.First() }
    val slot229: ServiceSlot = ServiceSlots.of { SlotGroup228.Second() }
    val slot230: ServiceSlot = ServiceSlots.of { SlotGroup228.Third() }
    val slot231: ServiceSlot = ServiceSlots.of { SlotGroup231.First() }
    val slot232: ServiceSlot = ServiceSlots.of { SlotGroup231.Second() }
    val slot233: ServiceSlot = ServiceSlots.of { SlotGroup231.Third() }
    val slot234: ServiceSlot = ServiceSlots.of { Slot234Service(this@LazyServiceRegistry) }
    val slot235: ServiceSlot = ServiceSlots.of { Slot235Service(this@LazyServiceRegistry) }
    val slot236: ServiceSlot = ServiceSlots.of { Slot236Service(this@LazyServiceRegistry) }
    val slot237: ServiceSlot = ServiceSlots.of { Slot237Service() }
    val slot238: ServiceSlot = ServiceSlots.of { Slot238Service() }
    val slot239: ServiceSlot = ServiceSlots.of { Slot239Service() }
    val slot240: ServiceSlot = ServiceSlots.of { Slot240Service() }
    val slot241: ServiceSlot = ServiceSlots.of { Slot241Service() }
    val slot242: ServiceSlot = ServiceSlots.of { Slot242Service() }
    /**
     * Six groups in a row, SlotGroup243 through SlotGroup258, fill slot243 to slot260, and all
     * eighteen factories pass the registry. Just before them, slot237 to slot242 are six
     * no-argument single services.
     */
    val slot243: ServiceSlot = ServiceSlots.of { SlotGroup243.First(this@LazyServiceRegistry) }
    val slot244: ServiceSlot = ServiceSlots.of { SlotGroup243.Second(this@LazyServiceRegistry) }
    val slot245: ServiceSlot = ServiceSlots.of { SlotGroup243.Third(this@LazyServiceRegistry) }
    val slot246: ServiceSlot = ServiceSlots.of { SlotGroup246.First(this@LazyServiceRegistry) }
    val slot247: ServiceSlot = ServiceSlots.of { SlotGroup246.Second(this@LazyServiceRegistry) }
    val slot248: ServiceSlot = ServiceSlots.of { SlotGroup246.Third(this@LazyServiceRegistry) }
    val slot249: ServiceSlot = ServiceSlots.of { SlotGroup249.First(this@LazyServiceRegistry) }
    val slot250: ServiceSlot = ServiceSlots.of { SlotGroup249.Second(this@LazyServiceRegistry) }
    val slot251: ServiceSlot = ServiceSlots.of { SlotGroup249.Third(this@LazyServiceRegistry) }
    val slot252: ServiceSlot = ServiceSlots.of { SlotGroup252.First(this@LazyServiceRegistry) }
    val slot253: ServiceSlot = ServiceSlots.of { SlotGroup252.Second(this@LazyServiceRegistry) }
    val slot254: ServiceSlot = ServiceSlots.of { SlotGroup252.Third(this@LazyServiceRegistry) }
    val slot255: ServiceSlot = ServiceSlots.of { SlotGroup255.First(this@LazyServiceRegistry) }
    val slot256: ServiceSlot = ServiceSlots.of { SlotGroup255.Second(this@LazyServiceRegistry) }
    val slot257: ServiceSlot = ServiceSlots.of { SlotGroup255.Third(this@LazyServiceRegistry) }
    val slot258: ServiceSlot = ServiceSlots.of { SlotGroup258.First(this@LazyServiceRegistry) }
    val slot259: ServiceSlot = ServiceSlots.of { SlotGroup258.Second(this@LazyServiceRegistry) }
    val slot260: ServiceSlot = ServiceSlots.of { SlotGroup258.Third(this@LazyServiceRegistry) }
    val slot261: ServiceSlot = ServiceSlots.of { Slot261Service(this@LazyServiceRegistry) }
    val slot262: ServiceSlot = ServiceSlots.of { Slot262Service(this@LazyServiceRegistry) }
    val slot263: ServiceSlot = ServiceSlots.of { Slot263Service(this@LazyServiceRegistry) }
    val slot264: ServiceSlot = ServiceSlots.of { SlotGroup264.First(this@LazyServiceRegistry) }
    val slot265: ServiceSlot = ServiceSlots.of { SlotGroup264.Second(this@LazyServiceRegistry) }
    val slot266: ServiceSlot = ServiceSlots.of { SlotGroup264.Third(this@LazyServiceRegistry) }
    /**
     * slot267 to slot275 are nine no-argument single services, and slot276 to slot281 are six that
     * take the registry.
     */
    val slot267: ServiceSlot = ServiceSlots.of { Slot267Service() }
    val slot268: ServiceSlot = ServiceSlots.of { Slot268Service() }
    val slot269: ServiceSlot = ServiceSlots.of { Slot269Service() }
    val slot270: ServiceSlot = ServiceSlots.of { Slot270Service() }
    val slot271: ServiceSlot = ServiceSlots.of { Slot271Service() }
    val slot272: ServiceSlot = ServiceSlots.of { Slot272Service() }
    val slot273: ServiceSlot = ServiceSlots.of { Slot273Service() }
    val slot274: ServiceSlot = ServiceSlots.of { Slot274Service() }
    val slot275: ServiceSlot = ServiceSlots.of { Slot275Service() }
    val slot276: ServiceSlot = ServiceSlots.of { Slot276Service(this@LazyServiceRegistry) }
    val slot277: ServiceSlot = ServiceSlots.of { Slot277Service(this@LazyServiceRegistry) }
    val slot278: ServiceSlot = ServiceSlots.of { Slot278Service(this@LazyServiceRegistry) }
    val slot279: ServiceSlot = ServiceSlots.of { Slot279Service(this@LazyServiceRegistry) }
    val slot280: ServiceSlot = ServiceSlots.of { Slot280Service(this@LazyServiceRegistry) }
    val slot281: ServiceSlot = ServiceSlots.of { Slot281Service(this@LazyServiceRegistry) }
    /**
     * SlotGroup282 fills only slot282 and slot283. Its Third is constructed in the init block
     * after the next line, without the registry, matching its two siblings.
     */
    val slot282: ServiceSlot = ServiceSlots.of { SlotGroup282.First() }
    val slot283: ServiceSlot = ServiceSlots.of { SlotGroup282.Second() }

    init {
        // Created but not kept in a slot.
        ServiceSlots.of { SlotGroup282.Third() }
    }

    /**
     * As after the earlier init block, numbering continues here at slot284, and SlotGroup284
     * starts at slot284, so the group-name rule still locates each group's first slot.
     */
    val slot284: ServiceSlot = ServiceSlots.of { SlotGroup284.First() }
    val slot285: ServiceSlot = ServiceSlots.of { SlotGroup284.Second() }
    val slot286: ServiceSlot = ServiceSlots.of { SlotGroup284.Third() }
    val slot287: ServiceSlot = ServiceSlots.of { SlotGroup287.First() }
    val slot288: ServiceSlot = ServiceSlots.of { SlotGroup287.Second() }
    val slot289: ServiceSlot = ServiceSlots.of { SlotGroup287.Third() }
    val slot290: ServiceSlot = ServiceSlots.of { Slot290Service(this@LazyServiceRegistry) }
    val slot291: ServiceSlot = ServiceSlots.of { Slot291Service(this@LazyServiceRegistry) }
    val slot292: ServiceSlot = ServiceSlots.of { Slot292Service(this@LazyServiceRegistry) }
    val slot293: ServiceSlot = ServiceSlots.of { SlotGroup293.First(this@LazyServiceRegistry) }
    val slot294: ServiceSlot = ServiceSlots.of { SlotGroup293.Second(this@LazyServiceRegistry) }
    val slot295: ServiceSlot = ServiceSlots.of { SlotGroup293.Third(this@LazyServiceRegistry) }
    /**
     * slot296 to slot301 are six no-argument single services between two registry-taking groups,
     * SlotGroup293 and SlotGroup302.
     */
    val slot296: ServiceSlot = ServiceSlots.of { Slot296Service() }
    val slot297: ServiceSlot = ServiceSlots.of { Slot297Service() }
    val slot298: ServiceSlot = ServiceSlots.of { Slot298Service() }
    val slot299: ServiceSlot = ServiceSlots.of { Slot299Service() }
    val slot300: ServiceSlot = ServiceSlots.of { Slot300Service() }
    val slot301: ServiceSlot = ServiceSlots.of { Slot301Service() }
    val slot302: ServiceSlot = ServiceSlots.of { SlotGroup302.First(this@LazyServiceRegistry) }
    val slot303: ServiceSlot = ServiceSlots.of { SlotGroup302.Second(this@LazyServiceRegistry) }
    val slot304: ServiceSlot = ServiceSlots.of { SlotGroup302.Third(this@LazyServiceRegistry) }
    val slot305: ServiceSlot = ServiceSlots.of { SlotGroup305.First() }
    val slot306: ServiceSlot = ServiceSlots.of { SlotGroup305.Second() }
    val slot307: ServiceSlot = ServiceSlots.of { SlotGroup305.Third() }
    val slot308: ServiceSlot = ServiceSlots.of { SlotGroup308.First(this@LazyServiceRegistry) }
    val slot309: ServiceSlot = ServiceSlots.of { SlotGroup308.Second(this@LazyServiceRegistry) }
    val slot310: ServiceSlot = ServiceSlots.of { SlotGroup308.Third(this@LazyServiceRegistry) }
    val slot311: ServiceSlot = ServiceSlots.of { Slot311Service(this@LazyServiceRegistry) }
    val slot312: ServiceSlot = ServiceSlots.of { Slot312Service(this@LazyServiceRegistry) }
    val slot313: ServiceSlot = ServiceSlots.of { Slot313Service(this@LazyServiceRegistry) }
    val slot314: ServiceSlot = ServiceSlots.of { Slot314Service(this@LazyServiceRegistry) }
    val slot315: ServiceSlot = ServiceSlots.of { Slot315Service(this@LazyServiceRegistry) }
    val slot316: ServiceSlot = ServiceSlots.of { Slot316Service(this@LazyServiceRegistry) }
    val slot317: ServiceSlot = ServiceSlots.of { SlotGroup317.First(this@LazyServiceRegistry) }
    val slot318: ServiceSlot = ServiceSlots.of { SlotGroup317.Second(this@LazyServiceRegistry) }
    val slot319: ServiceSlot = ServiceSlots.of { SlotGroup317.Third(this@LazyServiceRegistry) }
    /**
     * slot320 to slot322 take no arguments and slot323 to slot325 take the registry. Runs of three
     * recur through the file, but nothing in the code ties a service's argument to its position;
     * only the factory written on its own line decides it.
     */
    val slot320: ServiceSlot = ServiceSlots.of { Slot320Service() }
    val slot321: ServiceSlot = ServiceSlots.of { Slot321Service() }
    val slot322: ServiceSlot = ServiceSlots.of { Slot322Service() }
    val slot323: ServiceSlot = ServiceSlots.of { Slot323Service(this@LazyServiceRegistry) }
    val slot324: ServiceSlot = ServiceSlots.of { Slot324Service(this@LazyServiceRegistry) }
    val slot325: ServiceSlot = ServiceSlots.of { Slot325Service(this@LazyServiceRegistry) }
    val slot326: ServiceSlot = ServiceSlots.of { SlotGroup326.First() }
    val slot327: ServiceSlot = ServiceSlots.of { SlotGroup326.Second() }
    val slot328: ServiceSlot = ServiceSlots.of { SlotGroup326.Third() }
    val slot329: ServiceSlot = ServiceSlots.of { SlotGroup329.First() }
    val slot330: ServiceSlot = ServiceSlots.of { SlotGroup329.Second() }
    val slot331: ServiceSlot = ServiceSlots.of { SlotGroup329.Third() }
    val slot332: ServiceSlot = ServiceSlots.of { Slot332Service(this@LazyServiceRegistry) }
    val slot333: ServiceSlot = ServiceSlots.of { Slot333Service(this@LazyServiceRegistry) }
    val slot334: ServiceSlot = ServiceSlots.of { Slot334Service(this@LazyServiceRegistry) }
    val slot335: ServiceSlot = ServiceSlots.of { Slot335Service(this@LazyServiceRegistry) }
    val slot336: ServiceSlot = ServiceSlots.of { Slot336Service(this@LazyServiceRegistry) }
    val slot337: ServiceSlot = ServiceSlots.of { Slot337Service(this@LazyServiceRegistry) }
    /**
     * From slot332, every entry passes the registry, through SlotGroup338 and SlotGroup341.
     * SlotGroup341 has only its First and Second in slots, with its Third built in the init block
     * below, also with the registry.
     */
    val slot338: ServiceSlot = ServiceSlots.of { SlotGroup338.First(this@LazyServiceRegistry) }
    val slot339: ServiceSlot = ServiceSlots.of { SlotGroup338.Second(this@LazyServiceRegistry) }
    val slot340: ServiceSlot = ServiceSlots.of { SlotGroup338.Third(this@LazyServiceRegistry) }
    val slot341: ServiceSlot = ServiceSlots.of { SlotGroup341.First(this@LazyServiceRegistry) }
    val slot342: ServiceSlot = ServiceSlots.of { SlotGroup341.Second(this@LazyServiceRegistry) }

    init {
        // Created but not kept in a slot.
        ServiceSlots.of { SlotGroup341.Third(this@LazyServiceRegistry) }
    }

    /**
     * Numbering resumes at slot343 after the third init block, and the registry-taking run that
     * began at slot332 continues here through slot345.
     */
    val slot343: ServiceSlot = ServiceSlots.of { Slot343Service(this@LazyServiceRegistry) }
    val slot344: ServiceSlot = ServiceSlots.of { Slot344Service(this@LazyServiceRegistry) }
    val slot345: ServiceSlot = ServiceSlots.of { Slot345Service(this@LazyServiceRegistry) }
    val slot346: ServiceSlot = ServiceSlots.of { SlotGroup346.First() }
    val slot347: ServiceSlot = ServiceSlots.of { SlotGroup346.Second() }
    val slot348: ServiceSlot = ServiceSlots.of { SlotGroup346.Third() }
    /**
     * slot346 to slot357 use no arguments throughout: SlotGroup346, Slot349Service to
     * Slot351Service, SlotGroup352, and Slot355Service to Slot357Service. slot358 to slot366 then
     * switch to nine registry-taking single services.
     */
    val slot349: ServiceSlot = ServiceSlots.of { Slot349Service() }
    val slot350: ServiceSlot = ServiceSlots.of { Slot350Service() }
    val slot351: ServiceSlot = ServiceSlots.of { Slot351Service() }
    val slot352: ServiceSlot = ServiceSlots.of { SlotGroup352.First() }
    val slot353: ServiceSlot = ServiceSlots.of { SlotGroup352.Second() }
    val slot354: ServiceSlot = ServiceSlots.of { SlotGroup352.Third() }
    val slot355: ServiceSlot = ServiceSlots.of { Slot355Service() }
    val slot356: ServiceSlot = ServiceSlots.of { Slot356Service() }
    val slot357: ServiceSlot = ServiceSlots.of { Slot357Service() }
    val slot358: ServiceSlot = ServiceSlots.of { Slot358Service(this@LazyServiceRegistry) }
    val slot359: ServiceSlot = ServiceSlots.of { Slot359Service(this@LazyServiceRegistry) }
    val slot360: ServiceSlot = ServiceSlots.of { Slot360Service(this@LazyServiceRegistry) }
    val slot361: ServiceSlot = ServiceSlots.of { Slot361Service(this@LazyServiceRegistry) }
    val slot362: ServiceSlot = ServiceSlots.of { Slot362Service(this@LazyServiceRegistry) }
    val slot363: ServiceSlot = ServiceSlots.of { Slot363Service(this@LazyServiceRegistry) }
    val slot364: ServiceSlot = ServiceSlots.of { Slot364Service(this@LazyServiceRegistry) }
    val slot365: ServiceSlot = ServiceSlots.of { Slot365Service(this@LazyServiceRegistry) }
    val slot366: ServiceSlot = ServiceSlots.of { Slot366Service(this@LazyServiceRegistry) }
    val slot367: ServiceSlot = ServiceSlots.of { SlotGroup367.First() }
    val slot368: ServiceSlot = ServiceSlots.of { SlotGroup367.Second() }
    val slot369: ServiceSlot = ServiceSlots.of { SlotGroup367.Third() }
    val slot370: ServiceSlot = ServiceSlots.of { Slot370Service(this@LazyServiceRegistry) }
    val slot371: ServiceSlot = ServiceSlots.of { Slot371Service(this@LazyServiceRegistry) }
    val slot372: ServiceSlot = ServiceSlots.of { Slot372Service(this@LazyServiceRegistry) }
    val slot373: ServiceSlot = ServiceSlots.of { Slot373Service() }
    val slot374: ServiceSlot = ServiceSlots.of { Slot374Service() }
    val slot375: ServiceSlot = ServiceSlots.of { Slot375Service() }
    /**
     * From slot376 to slot405, groups alternate. SlotGroup376, SlotGroup382, SlotGroup388 and
     * SlotGroup400 pass nothing. SlotGroup379, SlotGroup385, SlotGroup391, SlotGroup397 and
     * SlotGroup403 pass the registry. Slot394Service to Slot396Service sit among them as
     * no-argument singles.
     */
    val slot376: ServiceSlot = ServiceSlots.of { SlotGroup376.First() }
    val slot377: ServiceSlot = ServiceSlots.of { SlotGroup376.Second() }
    val slot378: ServiceSlot = ServiceSlots.of { SlotGroup376.Third() }
    val slot379: ServiceSlot = ServiceSlots.of { SlotGroup379.First(this@LazyServiceRegistry) }
    val slot380: ServiceSlot = ServiceSlots.of { SlotGroup379.Second(this@LazyServiceRegistry) }
    val slot381: ServiceSlot = ServiceSlots.of { SlotGroup379.Third(this@LazyServiceRegistry) }
    val slot382: ServiceSlot = ServiceSlots.of { SlotGroup382.First() }
    val slot383: ServiceSlot = ServiceSlots.of { SlotGroup382.Second() }
    val slot384: ServiceSlot = ServiceSlots.of { SlotGroup382.Third() }
    val slot385: ServiceSlot = ServiceSlots.of { SlotGroup385.First(this@LazyServiceRegistry) }
    val slot386: ServiceSlot = ServiceSlots.of { SlotGroup385.Second(this@LazyServiceRegistry) }
    val slot387: ServiceSlot = ServiceSlots.of { SlotGroup385.Third(this@LazyServiceRegistry) }
    val slot388: ServiceSlot = ServiceSlots.of { SlotGroup388.First() }
    val slot389: ServiceSlot = ServiceSlots.of { SlotGroup388.Second() }
    val slot390: ServiceSlot = ServiceSlots.of { SlotGroup388.Third() }
    val slot391: ServiceSlot = ServiceSlots.of { SlotGroup391.First(this@LazyServiceRegistry) }
    val slot392: ServiceSlot = ServiceSlots.of { SlotGroup391.Second(this@LazyServiceRegistry) }
    val slot393: ServiceSlot = ServiceSlots.of { SlotGroup391.Third(this@LazyServiceRegistry) }
    val slot394: ServiceSlot = ServiceSlots.of { Slot394Service() }
    val slot395: ServiceSlot = ServiceSlots.of { Slot395Service() }
    val slot396: ServiceSlot = ServiceSlots.of { Slot396Service() }
    val slot397: ServiceSlot = ServiceSlots.of { SlotGroup397.First(this@LazyServiceRegistry) }
    val slot398: ServiceSlot = ServiceSlots.of { SlotGroup397.Second(this@LazyServiceRegistry) }
    val slot399: ServiceSlot = ServiceSlots.of { SlotGroup397.Third(this@LazyServiceRegistry) }
    val slot400: ServiceSlot = ServiceSlots.of { SlotGroup400.First() }
    val slot401: ServiceSlot = ServiceSlots.of { SlotGroup400.Second() }
    val slot402: ServiceSlot = ServiceSlots.of { SlotGroup400.Third() }
    val slot403: ServiceSlot = ServiceSlots.of { SlotGroup403.First(this@LazyServiceRegistry) }
    val slot404: ServiceSlot = ServiceSlots.of { SlotGroup403.Second(this@LazyServiceRegistry) }
    val slot405: ServiceSlot = ServiceSlots.of { SlotGroup403.Third(this@LazyServiceRegistry) }
    val slot406: ServiceSlot = ServiceSlots.of { Slot406Service(this@LazyServiceRegistry) }
    val slot407: ServiceSlot = ServiceSlots.of { Slot407Service(this@LazyServiceRegistry) }
    val slot408: ServiceSlot = ServiceSlots.of { Slot408Service(this@LazyServiceRegistry) }
    val slot409: ServiceSlot = ServiceSlots.of { Slot409Service(this@LazyServiceRegistry) }
    val slot410: ServiceSlot = ServiceSlots.of { Slot410Service(this@LazyServiceRegistry) }
    val slot411: ServiceSlot = ServiceSlots.of { Slot411Service(this@LazyServiceRegistry) }
    /**
     * SlotGroup412 is the only no-argument entry between slot406 and slot429; all the single
     * services and groups around it in that range take the registry.
     */
    val slot412: ServiceSlot = ServiceSlots.of { SlotGroup412.First() }
    val slot413: ServiceSlot = ServiceSlots.of { SlotGroup412.Second() }
    val slot414: ServiceSlot = ServiceSlots.of { SlotGroup412.Third() }
    val slot415: ServiceSlot = ServiceSlots.of { Slot415Service(this@LazyServiceRegistry) }
    val slot416: ServiceSlot = ServiceSlots.of { Slot416Service(this@LazyServiceRegistry) }
    val slot417: ServiceSlot = ServiceSlots.of { Slot417Service(this@LazyServiceRegistry) }
    val slot418: ServiceSlot = ServiceSlots.of { SlotGroup418.First(this@LazyServiceRegistry) }
    val slot419: ServiceSlot = ServiceSlots.of { SlotGroup418.Second(this@LazyServiceRegistry) }
    val slot420: ServiceSlot = ServiceSlots.of { SlotGroup418.Third(this@LazyServiceRegistry) }
    val slot421: ServiceSlot = ServiceSlots.of { SlotGroup421.First(this@LazyServiceRegistry) }
    val slot422: ServiceSlot = ServiceSlots.of { SlotGroup421.Second(this@LazyServiceRegistry) }
    val slot423: ServiceSlot = ServiceSlots.of { SlotGroup421.Third(this@LazyServiceRegistry) }
    val slot424: ServiceSlot = ServiceSlots.of { SlotGroup424.First(this@LazyServiceRegistry) }
    val slot425: ServiceSlot = ServiceSlots.of { SlotGroup424.Second(this@LazyServiceRegistry) }
    val slot426: ServiceSlot = ServiceSlots.of { SlotGroup424.Third(this@LazyServiceRegistry) }
    val slot427: ServiceSlot = ServiceSlots.of { Slot427Service(this@LazyServiceRegistry) }
    val slot428: ServiceSlot = ServiceSlots.of { Slot428Service(this@LazyServiceRegistry) }
    val slot429: ServiceSlot = ServiceSlots.of { Slot429Service(this@LazyServiceRegistry) }
    /**
     * slot430 to slot432, and later slot442 to slot447, are no-argument single services. Every
     * other entry from slot433 to slot477 passes the registry.
     */
    val slot430: ServiceSlot = ServiceSlots.of { Slot430Service() }
    val slot431: ServiceSlot = ServiceSlots.of { Slot431Service() }
    val slot432: ServiceSlot = ServiceSlots.of { Slot432Service() }
    val slot433: ServiceSlot = ServiceSlots.of { SlotGroup433.First(this@LazyServiceRegistry) }
    val slot434: ServiceSlot = ServiceSlots.of { SlotGroup433.Second(this@LazyServiceRegistry) }
    val slot435: ServiceSlot = ServiceSlots.of { SlotGroup433.Third(this@LazyServiceRegistry) }
    val slot436: ServiceSlot = ServiceSlots.of { Slot436Service(this@LazyServiceRegistry) }
    val slot437: ServiceSlot = ServiceSlots.of { Slot437Service(this@LazyServiceRegistry) }
    val slot438: ServiceSlot = ServiceSlots.of { Slot438Service(this@LazyServiceRegistry) }
    val slot439: ServiceSlot = ServiceSlots.of { SlotGroup439.First(this@LazyServiceRegistry) }
    val slot440: ServiceSlot = ServiceSlots.of { SlotGroup439.Second(this@LazyServiceRegistry) }
    val slot441: ServiceSlot = ServiceSlots.of { SlotGroup439.Third(this@LazyServiceRegistry) }
    val slot442: ServiceSlot = ServiceSlots.of { Slot442Service() }
    val slot443: ServiceSlot = ServiceSlots.of { Slot443Service() }
    val slot444: ServiceSlot = ServiceSlots.of { Slot444Service() }
    val slot445: ServiceSlot = ServiceSlots.of { Slot445Service() }
    val slot446: ServiceSlot = ServiceSlots.of { Slot446Service() }
    val slot447: ServiceSlot = ServiceSlots.of { Slot447Service() }
    val slot448: ServiceSlot = ServiceSlots.of { Slot448Service(this@LazyServiceRegistry) }
    val slot449: ServiceSlot = ServiceSlots.of { Slot449Service(this@LazyServiceRegistry) }
    val slot450: ServiceSlot = ServiceSlots.of { Slot450Service(this@LazyServiceRegistry) }
    val slot451: ServiceSlot = ServiceSlots.of { SlotGroup451.First(this@LazyServiceRegistry) }
    val slot452: ServiceSlot = ServiceSlots.of { SlotGroup451.Second(this@LazyServiceRegistry) }
    val slot453: ServiceSlot = ServiceSlots.of { SlotGroup451.Third(this@LazyServiceRegistry) }
    /**
     * Five groups in a row, SlotGroup451 through SlotGroup463, fill slot451 to slot465, all with
     * the registry.
     */
    val slot454: ServiceSlot = ServiceSlots.of { SlotGroup454.First(this@LazyServiceRegistry) }
    val slot455: ServiceSlot = ServiceSlots.of { SlotGroup454.Second(this@LazyServiceRegistry) }
    val slot456: ServiceSlot = ServiceSlots.of { SlotGroup454.Third(this@LazyServiceRegistry) }
    val slot457: ServiceSlot = ServiceSlots.of { SlotGroup457.First(this@LazyServiceRegistry) }
    val slot458: ServiceSlot = ServiceSlots.of { SlotGroup457.Second(this@LazyServiceRegistry) }
    val slot459: ServiceSlot = ServiceSlots.of { SlotGroup457.Third(this@LazyServiceRegistry) }
    val slot460: ServiceSlot = ServiceSlots.of { SlotGroup460.First(this@LazyServiceRegistry) }
    val slot461: ServiceSlot = ServiceSlots.of { SlotGroup460.Second(this@LazyServiceRegistry) }
    val slot462: ServiceSlot = ServiceSlots.of { SlotGroup460.Third(this@LazyServiceRegistry) }
    val slot463: ServiceSlot = ServiceSlots.of { SlotGroup463.First(this@LazyServiceRegistry) }
    val slot464: ServiceSlot = ServiceSlots.of { SlotGroup463.Second(this@LazyServiceRegistry) }
    val slot465: ServiceSlot = ServiceSlots.of { SlotGroup463.Third(this@LazyServiceRegistry) }
    val slot466: ServiceSlot = ServiceSlots.of { Slot466Service(this@LazyServiceRegistry) }
    val slot467: ServiceSlot = ServiceSlots.of { Slot467Service(this@LazyServiceRegistry) }
    val slot468: ServiceSlot = ServiceSlots.of { Slot468Service(this@LazyServiceRegistry) }
    val slot469: ServiceSlot = ServiceSlots.of { Slot469Service(this@LazyServiceRegistry) }
    val slot470: ServiceSlot = ServiceSlots.of { Slot470Service(this@LazyServiceRegistry) }
    val slot471: ServiceSlot = ServiceSlots.of { Slot471Service(this@LazyServiceRegistry) }
    val slot472: ServiceSlot = ServiceSlots.of { Slot472Service(this@LazyServiceRegistry) }
    val slot473: ServiceSlot = ServiceSlots.of { Slot473Service(this@LazyServiceRegistry) }
    val slot474: ServiceSlot = ServiceSlots.of { Slot474Service(this@LazyServiceRegistry) }
    val slot475: ServiceSlot = ServiceSlots.of { SlotGroup475.First(this@LazyServiceRegistry) }
    val slot476: ServiceSlot = ServiceSlots.of { SlotGroup475.Second(this@LazyServiceRegistry) }
    val slot477: ServiceSlot = ServiceSlots.of { SlotGroup475.Third(this@LazyServiceRegistry) }
    /**
     * SlotGroup478 fills only slot478 and slot479. Its Third is constructed in the init block
     * below without the registry, like its two siblings.
     */
    val slot478: ServiceSlot = ServiceSlots.of { SlotGroup478.First() }
    val slot479: ServiceSlot = ServiceSlots.of { SlotGroup478.Second() }

    init {
        // Created but not kept in a slot.
        ServiceSlots.of { SlotGroup478.Third() }
    }

    /**
     * Numbering resumes at slot480 after the last init block. From here on each group again fills
     * all three of its slots, and no further init block comes before the lazy properties.
     */
    val slot480: ServiceSlot = ServiceSlots.of { SlotGroup480.First(this@LazyServiceRegistry) }
    val slot481: ServiceSlot = ServiceSlots.of { SlotGroup480.Second(this@LazyServiceRegistry) }
    val slot482: ServiceSlot = ServiceSlots.of { SlotGroup480.Third(this@LazyServiceRegistry) }
    val slot483: ServiceSlot = ServiceSlots.of { SlotGroup483.First() }
    val slot484: ServiceSlot = ServiceSlots.of { SlotGroup483.Second() }
    val slot485: ServiceSlot = ServiceSlots.of { SlotGroup483.Third() }
    val slot486: ServiceSlot = ServiceSlots.of { Slot486Service(this@LazyServiceRegistry) }
    val slot487: ServiceSlot = ServiceSlots.of { Slot487Service(this@LazyServiceRegistry) }
    val slot488: ServiceSlot = ServiceSlots.of { Slot488Service(this@LazyServiceRegistry) }
    val slot489: ServiceSlot = ServiceSlots.of { SlotGroup489.First(this@LazyServiceRegistry) }
    val slot490: ServiceSlot = ServiceSlots.of { SlotGroup489.Second(this@LazyServiceRegistry) }
    val slot491: ServiceSlot = ServiceSlots.of { SlotGroup489.Third(this@LazyServiceRegistry) }
    val slot492: ServiceSlot = ServiceSlots.of { SlotGroup492.First(this@LazyServiceRegistry) }
    val slot493: ServiceSlot = ServiceSlots.of { SlotGroup492.Second(this@LazyServiceRegistry) }
    val slot494: ServiceSlot = ServiceSlots.of { SlotGroup492.Third(this@LazyServiceRegistry) }
    val slot495: ServiceSlot = ServiceSlots.of { SlotGroup495.First(this@LazyServiceRegistry) }
    val slot496: ServiceSlot = ServiceSlots.of { SlotGroup495.Second(this@LazyServiceRegistry) }
    val slot497: ServiceSlot = ServiceSlots.of { SlotGroup495.Third(this@LazyServiceRegistry) }
    /**
     * SlotGroup483 and SlotGroup498 are the no-argument groups in slot480 to slot506. The other
     * groups there, SlotGroup480, SlotGroup489, SlotGroup492, SlotGroup495 and SlotGroup504, all
     * pass the registry.
     */
    val slot498: ServiceSlot = ServiceSlots.of { SlotGroup498.First() }
    val slot499: ServiceSlot = ServiceSlots.of { SlotGroup498.Second() }
    val slot500: ServiceSlot = ServiceSlots.of { SlotGroup498.Third() }
    val slot501: ServiceSlot = ServiceSlots.of { Slot501Service(this@LazyServiceRegistry) }
    val slot502: ServiceSlot = ServiceSlots.of { Slot502Service(this@LazyServiceRegistry) }
    val slot503: ServiceSlot = ServiceSlots.of { Slot503Service(this@LazyServiceRegistry) }
    val slot504: ServiceSlot = ServiceSlots.of { SlotGroup504.First(this@LazyServiceRegistry) }
    val slot505: ServiceSlot = ServiceSlots.of { SlotGroup504.Second(this@LazyServiceRegistry) }
    val slot506: ServiceSlot = ServiceSlots.of { SlotGroup504.Third(this@LazyServiceRegistry) }
    /**
     * slot507 to slot512 are six no-argument single services. From slot513 to slot548 every entry
     * passes the registry except SlotGroup534's three slots.
     */
    val slot507: ServiceSlot = ServiceSlots.of { Slot507Service() }
    val slot508: ServiceSlot = ServiceSlots.of { Slot508Service() }
    val slot509: ServiceSlot = ServiceSlots.of { Slot509Service() }
    val slot510: ServiceSlot = ServiceSlots.of { Slot510Service() }
    val slot511: ServiceSlot = ServiceSlots.of { Slot511Service() }
    val slot512: ServiceSlot = ServiceSlots.of { Slot512Service() }
    val slot513: ServiceSlot = ServiceSlots.of { Slot513Service(this@LazyServiceRegistry) }
    val slot514: ServiceSlot = ServiceSlots.of { Slot514Service(this@LazyServiceRegistry) }
    val slot515: ServiceSlot = ServiceSlots.of { Slot515Service(this@LazyServiceRegistry) }
    val slot516: ServiceSlot = ServiceSlots.of { SlotGroup516.First(this@LazyServiceRegistry) }
    val slot517: ServiceSlot = ServiceSlots.of { SlotGroup516.Second(this@LazyServiceRegistry) }
    val slot518: ServiceSlot = ServiceSlots.of { SlotGroup516.Third(this@LazyServiceRegistry) }
    val slot519: ServiceSlot = ServiceSlots.of { SlotGroup519.First(this@LazyServiceRegistry) }
    val slot520: ServiceSlot = ServiceSlots.of { SlotGroup519.Second(this@LazyServiceRegistry) }
    val slot521: ServiceSlot = ServiceSlots.of { SlotGroup519.Third(this@LazyServiceRegistry) }
    val slot522: ServiceSlot = ServiceSlots.of { SlotGroup522.First(this@LazyServiceRegistry) }
    val slot523: ServiceSlot = ServiceSlots.of { SlotGroup522.Second(this@LazyServiceRegistry) }
    val slot524: ServiceSlot = ServiceSlots.of { SlotGroup522.Third(this@LazyServiceRegistry) }
    val slot525: ServiceSlot = ServiceSlots.of { Slot525Service(this@LazyServiceRegistry) }
    val slot526: ServiceSlot = ServiceSlots.of { Slot526Service(this@LazyServiceRegistry) }
    val slot527: ServiceSlot = ServiceSlots.of { Slot527Service(this@LazyServiceRegistry) }
    val slot528: ServiceSlot = ServiceSlots.of { Slot528Service(this@LazyServiceRegistry) }
    val slot529: ServiceSlot = ServiceSlots.of { Slot529Service(this@LazyServiceRegistry) }
    val slot530: ServiceSlot = ServiceSlots.of { Slot530Service(this@LazyServiceRegistry) }
    val slot531: ServiceSlot = ServiceSlots.of { Slot531Service(this@LazyServiceRegistry) }
    val slot532: ServiceSlot = ServiceSlots.of { Slot532Service(this@LazyServiceRegistry) }
    val slot533: ServiceSlot = ServiceSlots.of { Slot533Service(this@LazyServiceRegistry) }
    val slot534: ServiceSlot = ServiceSlots.of { SlotGroup534.First() }
    val slot535: ServiceSlot = ServiceSlots.of { SlotGroup534.Second() }
    val slot536: ServiceSlot = ServiceSlots.of { SlotGroup534.Third() }
    val slot537: ServiceSlot = ServiceSlots.of { SlotGroup537.First(this@LazyServiceRegistry) }
    val slot538: ServiceSlot = ServiceSlots.of { SlotGroup537.Second(this@LazyServiceRegistry) }
    val slot539: ServiceSlot = ServiceSlots.of { SlotGroup537.Third(this@LazyServiceRegistry) }
    val slot540: ServiceSlot = ServiceSlots.of { SlotGroup540.First(this@LazyServiceRegistry) }
    val slot541: ServiceSlot = ServiceSlots.of { SlotGroup540.Second(this@LazyServiceRegistry) }
    val slot542: ServiceSlot = ServiceSlots.of { SlotGroup540.Third(this@LazyServiceRegistry) }
    val slot543: ServiceSlot = ServiceSlots.of { Slot543Service(this@LazyServiceRegistry) }
    val slot544: ServiceSlot = ServiceSlots.of { Slot544Service(this@LazyServiceRegistry) }
    val slot545: ServiceSlot = ServiceSlots.of { Slot545Service(this@LazyServiceRegistry) }
    val slot546: ServiceSlot = ServiceSlots.of { Slot546Service(this@LazyServiceRegistry) }
    val slot547: ServiceSlot = ServiceSlots.of { Slot547Service(this@LazyServiceRegistry) }
    val slot548: ServiceSlot = ServiceSlots.of { Slot548Service(this@LazyServiceRegistry) }
    /**
     * The slots end mostly with no-argument factories: slot549 to slot569 and slot573 to slot587
     * take none. SlotGroup570 is the only entry after slot548 that passes the registry.
     */
    val slot549: ServiceSlot = ServiceSlots.of { Slot549Service() }
    val slot550: ServiceSlot = ServiceSlots.of { Slot550Service() }
    val slot551: ServiceSlot = ServiceSlots.of { Slot551Service() }
    val slot552: ServiceSlot = ServiceSlots.of { SlotGroup552.First() }
    val slot553: ServiceSlot = ServiceSlots.of { SlotGroup552.Second() }
    val slot554: ServiceSlot = ServiceSlots.of { SlotGroup552.Third() }
    val slot555: ServiceSlot = ServiceSlots.of { Slot555Service() }
    val slot556: ServiceSlot = ServiceSlots.of { Slot556Service() }
    val slot557: ServiceSlot = ServiceSlots.of { Slot557Service() }
    val slot558: ServiceSlot = ServiceSlots.of { Slot558Service() }
    val slot559: ServiceSlot = ServiceSlots.of { Slot559Service() }
    val slot560: ServiceSlot = ServiceSlots.of { Slot560Service() }
    val slot561: ServiceSlot = ServiceSlots.of { Slot561Service() }
    val slot562: ServiceSlot = ServiceSlots.of { Slot562Service() }
    val slot563: ServiceSlot = ServiceSlots.of { Slot563Service() }
    val slot564: ServiceSlot = ServiceSlots.of { Slot564Service() }
    val slot565: ServiceSlot = ServiceSlots.of { Slot565Service() }
    val slot566: ServiceSlot = ServiceSlots.of { Slot566Service() }
    val slot567: ServiceSlot = ServiceSlots.of { SlotGroup567.First() }
    val slot568: ServiceSlot = ServiceSlots.of { SlotGroup567.Second() }
    val slot569: ServiceSlot = ServiceSlots.of { SlotGroup567.Third() }
    val slot570: ServiceSlot = ServiceSlots.of { SlotGroup570.First(this@LazyServiceRegistry) }
    val slot571: ServiceSlot = ServiceSlots.of { SlotGroup570.Second(this@LazyServiceRegistry) }
    val slot572: ServiceSlot = ServiceSlots.of { SlotGroup570.Third(this@LazyServiceRegistry) }
    /**
     * slot573 to slot587, fifteen no-argument single services, are the last slots. A property
     * added after slot587 and before the lazy properties would be assigned after all 591
     * ServiceSlots.of calls have been made.
     */
    val slot573: ServiceSlot = ServiceSlots.of { Slot573Service() }
    val slot574: ServiceSlot = ServiceSlots.of { Slot574Service() }
    val slot575: ServiceSlot = ServiceSlots.of { Slot575Service() }
    val slot576: ServiceSlot = ServiceSlots.of { Slot576Service() }
    val slot577: ServiceSlot = ServiceSlots.of { Slot577Service() }
    val slot578: ServiceSlot = ServiceSlots.of { Slot578Service() }
    val slot579: ServiceSlot = ServiceSlots.of { Slot579Service() }
    val slot580: ServiceSlot = ServiceSlots.of { Slot580Service() }
    val slot581: ServiceSlot = ServiceSlots.of { Slot581Service() }
    val slot582: ServiceSlot = ServiceSlots.of { Slot582Service() }
    val slot583: ServiceSlot = ServiceSlots.of { Slot583Service() }
    val slot584: ServiceSlot = ServiceSlots.of { Slot584Service() }
    val slot585: ServiceSlot = ServiceSlots.of { Slot585Service() }
    val slot586: ServiceSlot = ServiceSlots.of { Slot586Service() }
    val slot587: ServiceSlot = ServiceSlots.of { Slot587Service() }

    // Parsers, serializers and resolvers held by name; each is built on first use and gets the registry.
    val animationTemplate: Lazy<AnimationTemplateParser> = lazy { AnimationTemplateParser(this) }
    /**
     * lazy with no mode argument uses LazyThreadSafetyMode.SYNCHRONIZED: the first read of value
     * runs the initializer under a lock and stores the result, and every later read returns that
     * same instance. If the initializer throws, the exception reaches the reader and nothing is
     * stored, so the next read runs it again. Inside these lambdas a bare this already means the
     * registry, because the lambda given to lazy has no receiver.
     */
    val animationTemplateResolver: Lazy<AnimationTemplateResolver> = lazy { AnimationTemplateResolver(this) }
    /**
     * These properties are Lazy objects, not delegated properties, so callers hold the Lazy and
     * must read value to get the instance. isInitialized() reports whether that has happened yet
     * without building anything.
     */
    val animatorTemplateResolver: Lazy<AnimatorTemplateResolver> = lazy { AnimatorTemplateResolver(this) }
    val colorAnimatorParser: Lazy<ColorAnimatorParser> = lazy { ColorAnimatorParser(this) }
    /**
     * Each parser is a separate lazy, so reading colorAnimatorParser builds only the
     * ColorAnimatorParser. numberAnimatorParser and the template entries above stay unbuilt until
     * their own value is read.
     */
    val numberAnimatorParser: Lazy<NumberAnimatorParser> = lazy { NumberAnimatorParser(this) }
    val valueParser: Lazy<TypedValueParser> = lazy { TypedValueParser(this) }
    /**
     * A constructor reached from one of these initializers must not read back the value of the
     * property being built, on the same thread. The lock is re-entrant and the value is not yet
     * stored, so the initializer runs again and recurses until the stack overflows. Reading a
     * different lazy property from a constructor does not hit this; it builds that one first.
     */
    val valueTemplateResolver: Lazy<TypedValueTemplateResolver> = lazy { TypedValueTemplateResolver(this) }
    val arrayValueTemplateParser: Lazy<ArrayValueTemplateParser> = lazy { ArrayValueTemplateParser(this) }
    val arrayItemTemplateParser: Lazy<ArrayItemTemplateParser> = lazy { ArrayItemTemplateParser(this) }
    val stringValue: Lazy<StringValueParser> = lazy { StringValueParser(this) }
    /**
     * k3 is typed as com.yandex.div.serialization.Serializer over JSONObject and DivAbstractValue
     * rather than as AbstractValueJsonWriter. Code reading k3.value can therefore call only what
     * Serializer declares, unless it casts.
     */
    val k3: Lazy<Serializer<JSONObject, DivAbstractValue>> = lazy { AbstractValueJsonWriter(this) }
    val C2: Lazy<ComponentTemplateParser> = lazy { ComponentTemplateParser(this) }
    val fixedLengthValueTemplate: Lazy<FixedLengthValueParser> = lazy { FixedLengthValueParser(this) }
    val relativeValueTemplate: Lazy<RelativeValueParser> = lazy { RelativeValueParser(this) }
    /**
     * Because this property is itself named value, reaching the resolver takes
     * registry.value.value. The first value is this property; the second is Lazy.value, which runs
     * the initializer on first read.
     */
    val value: Lazy<PositionValueTemplateResolver> = lazy { PositionValueTemplateResolver(this) }
    val simpleValueTemplateResolver: Lazy<SimpleValueTemplateResolver> = lazy { SimpleValueTemplateResolver(this) }
    val spacingParser: Lazy<SpacingValueParser> = lazy { SpacingValueParser(this) }
    val spacingTemplateParser: Lazy<SpacingValueTemplateParser> = lazy { SpacingValueTemplateParser(this) }
    val spacingResolver: Lazy<SpacingValueTemplateResolver> = lazy { SpacingValueTemplateResolver(this) }
    val H6: Lazy<DivEntityTemplateParser> = lazy { DivEntityTemplateParser(this) }
    val K6: Lazy<GradientTemplateParser> = lazy { GradientTemplateParser(this) }
    val c7: Lazy<SlideTransitionTemplateParser> = lazy { SlideTransitionTemplateParser(this) }
    val S3: Lazy<ElementTemplateParser> = lazy { ElementTemplateParser(this) }
    /**
     * This is the one initializer in the lazy block that calls a constructor without passing the
     * registry. EdgeInsetsJsonParser() gets nothing from this class, unlike the registry-taking
     * parsers around it.
     */
    val Y2: Lazy<EdgeInsetsTemplates.EdgeInsetsJsonParser> = lazy { EdgeInsetsTemplates.EdgeInsetsJsonParser() }
    val x4: Lazy<ToggleStateParser> = lazy { ToggleStateParser(this) }
    /**
     * Each lazy belongs to one registry instance, so two registries build two StateDataParser
     * instances, each when that registry's property is first read.
     */
    val stateDataParser: Lazy<StateDataParser> = lazy { StateDataParser(this) }
    val stateItemParser: Lazy<StateItemParser> = lazy { StateItemParser(this) }
    val divContentParser: Lazy<DivContentParser> = lazy { DivContentParser(this) }
    val j: Lazy<b20> = lazy { b20 }
    /**
     * imageSourceEntityParser, longExpressionTemplateParser and playerActionEntityParser name an
     * existing instance with no parentheses. Their lazy builds nothing and returns that one shared
     * instance, the same for every registry. fixedCountEntityParser and
     * changeBoundsTransitionTemplateParser below work the same way.
     */
    val imageSourceEntityParser: Lazy<ImageSourceEntityParser> = lazy { ImageSourceEntityParser }
    val longExpressionTemplateParser: Lazy<LongExpressionParsers.TemplateParser> = lazy { LongExpressionParsers.TemplateParser }
    val playerActionEntityParser: Lazy<PlayerActionJsonParser.EntityParser> = lazy { PlayerActionJsonParser.EntityParser }
    val ratioTemplateParser: Lazy<RatioTemplateParser> = lazy { RatioTemplateParser(this) }
    /**
     * infinityCountEntityParser is built with the registry, while fixedCountEntityParser on the
     * next line is a shared instance, and countTemplateResolver after them builds its own
     * registry-taking instance. Reading one of these three does not build the others.
     */
    val infinityCountEntityParser: Lazy<InfinityCountParser> = lazy { InfinityCountParser(this) }
    val fixedCountEntityParser: Lazy<FixedCountJsonParser.EntityParser> = lazy { FixedCountJsonParser.EntityParser }
    val countTemplateResolver: Lazy<CountTemplateResolver> = lazy { CountTemplateResolver(this) }
    val startActionTemplate: Lazy<StartActionTemplateParser> = lazy { StartActionTemplateParser(this) }
    /**
     * This property and separatorTemplateParser on the next line are declared as Lazy<Any>, so
     * value returns Any. Callers must cast to the matching TemplateParser type before use, and a
     * wrong cast fails only at run time.
     */
    val seriesTemplateParser: Lazy<Any> = lazy { DivSeriesJsonParser.TemplateParser(this) }
    val separatorTemplateParser: Lazy<Any> = lazy { SeparatorJsonParser.TemplateParser(this) }
    val setTransitionTemplateParser: Lazy<SetTransitionTemplateParser> = lazy { SetTransitionTemplateParser(this) }
    val changeBoundsTransitionTemplateParser: Lazy<ChangeBoundsTransitionTemplateJsonParser.TemplateParser> = lazy { ChangeBoundsTransitionTemplateJsonParser.TemplateParser }

}
