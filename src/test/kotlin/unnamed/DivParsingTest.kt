/*
 * Exercises the DivKit parsing pieces defined in this package. Template parsers keep field
 * references, resolvers fill those references from a data object, and JSON parsers and serializers
 * are expected to round-trip; the tests also check the parsing errors each piece raises. A
 * template is deserialized first, then a resolver turns the template plus data JSON into an
 * entity. The entity's expressions are read with a resolver that returns null for any variable.
 * assertParsingError expects a ParsingException with a given reason, and assertJson compares JSON
 * as nested maps and lists with integers widened to Long.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateProvider
import com.yandex.div.serialization.builtInParserComponent
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DivKit fragments of unnamed/ on JSON made for them (org.json is Android's, so Robolectric runs it). */
@RunWith(RobolectricTestRunner::class)
class DivParsingTest {
    /**
     * This context has no templates; tests that need a template registry build their own
     * ParsingContext.
     */
    private val context = ParsingContext()
    /**
     * Every expression evaluated in these tests is a constant, so any variable lookup simply gets
     * null.
     */
    private val none = ExpressionResolver { null }

    @Test
    fun templateIsParsedAndResolvedIntoItsEntity() {
        // The ${'$'} escape writes a literal $left key, which makes left a reference to the data
        // field side rather than a value.
        val template = EdgeInsetsTemplates.EdgeInsetsTemplateParser()
            .deserialize(context, null, JSONObject("""{"top": 4, "${'$'}left": "side", "unit": "sp"}"""))
        // The template writes back exactly what it read, reference key included.
        assertJson("""{"top": 4, "${'$'}left": "side", "unit": "sp"}""", template.writeToJSON())

        // Worked through: top keeps the template's 4 even though the data has top 9. left follows
        // its reference to side and gets 8, and bottom, absent from the template, takes the data's
        // own bottom of 2. right falls back to 0 and start stays null.
        val insets = EdgeInsetsTemplates.EdgeInsetsTemplateResolver()
            .resolve(context, template, JSONObject("""{"side": 8, "bottom": 2, "top": 9}"""))
        assertEquals(4L, insets.top.evaluate(none))
        assertEquals(8L, insets.left.evaluate(none))
        assertEquals(2L, insets.bottom.evaluate(none))
        assertEquals(0L, insets.right.evaluate(none))
        assertEquals(null, insets.start)
        assertEquals(SizeUnit.SP, insets.unit.evaluate(none))

        // A reference to a registered element template resolves through the registry's slot.
        val element = ElementTemplate::class.java.constructors.single()
            .let { it.newInstance(*Array(it.parameterCount) { Field.Null<Any>() }) } as ElementTemplate
        // The registry maps names to templates of different kinds: card holds an element template
        // with every constructor field Null, and inset holds the edge-insets template parsed
        // above.
        val withTemplates = ParsingContext(TemplateProvider(mapOf("card" to element, "inset" to template)))
        val resolver = TemplateResolverImpl(builtInParserComponent)
        // Resolving card only has to complete without an exception; its result is not checked.
        resolver.resolve(withTemplates, TemplateInput.Reference("card"), JSONObject())
        // A name absent from the registry gives MISSING_TEMPLATE, while a name bound to a template
        // of another kind (inset) gives TYPE_MISMATCH.
        assertParsingError(ParsingExceptionReason.MISSING_TEMPLATE) {
            resolver.resolve(withTemplates, TemplateInput.Reference("banner"), JSONObject())
        }
        assertParsingError(ParsingExceptionReason.TYPE_MISMATCH) {
            resolver.resolve(withTemplates, TemplateInput.Reference("inset"), JSONObject())
        }
    }

    @Test
    fun resolvedEntitiesHoldTheValuesOfTheirData() {
        // The condition is a bare reference, so its value comes wholly from the data's is_on.
        val condition = ConditionData(Field.Reference("is_on"))
        assertEquals(true, ConditionResolver().resolve(context, condition, JSONObject("""{"is_on": true}""")).condition.evaluate(none))
        assertEquals(false, ConditionResolver().resolve(context, condition, JSONObject("""{"is_on": false}""")).condition.evaluate(none))

        // down holds the constant d and left follows side to l. up, given nowhere in the template,
        // is read from the data's own up key, while forward and right appear in neither and stay
        // null.
        val directions = DirectionsTemplateResolver().resolve(context,
            DirectionsTemplates.Template(Field.Value(Expression.constant("d")), Field.Null(), Field.Reference("side"), Field.Null(), Field.Null()),
            JSONObject("""{"side": "l", "up": "u"}"""))
        assertEquals(listOf("d", null, "l", null, "u"),
            listOf(directions.down, directions.forward, directions.left, directions.right, directions.up).map { it?.evaluate(none) })

        // Only name is a reference (to the data's name key); index and value are Null in the
        // template and are read from the data's own keys, with value parsed into a typed value.
        val set = ArraySetTemplateResolver(builtInParserComponent).resolve(context,
            ArraySetValueTemplate(Field.Null(), Field.Null(), Field.Reference("name")),
            JSONObject("""{"index": 2, "value": {"type": "string", "value": "x"}, "name": "items"}"""))
        assertEquals(2L, set.index.evaluate(none))
        assertEquals("x", (set.value as TypedValue.Str).value.value)
        assertEquals("items", set.variableName.evaluate(none))
    }

    @Test
    fun missingRequiredFieldAndRefusedValueAreParsingErrors() {
        // The mask template supplies only regex, leaving key unset.
        val maskTemplate = TextInputTemplates.TextInputTemplateParser()
            .deserialize(context, null, JSONObject("""{"regex": "[0-9]"}"""))
        val maskResolver = TextInputTemplates.TextInputTemplateResolver()
        // key is required, so with no key in either the template or the data the resolver fails
        // with MISSING_VALUE.
        assertParsingError(ParsingExceptionReason.MISSING_VALUE) {
            maskResolver.resolve(context, maskTemplate, JSONObject())
        }
        val slot = maskResolver.resolve(context, maskTemplate, JSONObject("""{"key": "d"}"""))
        assertEquals("d", slot.key.evaluate(none))
        // placeholder, given nowhere, resolves to an underscore.
        assertEquals("_", slot.placeholder.evaluate(none))

        // Insets refuse a negative side, read directly or through a template's reference.
        assertParsingError(ParsingExceptionReason.INVALID_VALUE) {
            // A literal -1 is refused by the direct parser.
            EdgeInsetsTemplates.EdgeInsetsJsonParser().deserialize(context, JSONObject("""{"top": -1}"""))
        }
        val template = EdgeInsetsTemplates.EdgeInsetsTemplateParser()
            .deserialize(context, null, JSONObject("""{"${'$'}right": "side"}"""))
        assertParsingError(ParsingExceptionReason.INVALID_VALUE) {
            // The same refusal holds when the negative value -3 arrives through $right's reference
            // to side.
            EdgeInsetsTemplates.EdgeInsetsTemplateResolver().resolve(context, template, JSONObject("""{"side": -3}"""))
        }
        // A type that names no template, or a template of another kind.
        assertParsingError(ParsingExceptionReason.TYPE_MISMATCH) {
            // endless is bound to an edge-insets template, not a size template, so the type names
            // a template of the wrong kind.
            SizeSerializer(builtInParserComponent).deserialize(
                ParsingContext(TemplateProvider(mapOf("endless" to template))), JSONObject("""{"type": "endless"}"""))
        }
        assertParsingError(ParsingExceptionReason.MISSING_TEMPLATE) {
            // wide is bound to nothing in the template-free context.
            ValueSerializer(builtInParserComponent).deserialize(context, JSONObject("""{"type": "wide"}"""))
        }
    }

    @Test
    fun convertersAndSerializersWriteBackTheJsonTheyRead() {
        val registry = builtInParserComponent
        // Each roundTrip parses the JSON, serializes the result and requires the same keys and
        // values, so a field dropped on the way, or a default added to the output, fails the
        // check.
        roundTrip("""{"type": "number", "value": 2.5}""", NumberValueJsonConverter())
        roundTrip("""{"type": "dict_set_value", "key": "k", "variable_name": "v", "value": {"type": "string", "value": "x"}}""",
            DictSetValueJsonConverter(registry))
        roundTrip("""{"top": 1, "bottom": 2, "left": 3, "right": 4, "start": 5, "end": 6, "unit": "px"}""",
            EdgeInsetsTemplates.EdgeInsetsJsonParser())
        roundTrip("""{"key": "d", "placeholder": "#", "regex": "[0-9]"}""", TextInputTemplates.TextInputJsonParser())
        roundTrip("""{"type": "fixed", "value": 3}""", SizeSerializer(registry))
        roundTrip("""{"type": "infinity"}""", SizeSerializer(registry))
        roundTrip("""{"type": "fixed", "value": 12}""", ValueSerializer(registry))
        roundTrip("""{"type": "relative", "value": 0.5}""", ValueSerializer(registry))
        roundTrip("""{"type": "number_animator", "duration": 300, "end_value": 1.5, "variable_name": "n"}""",
            AnimatorSerializer(registry))
        roundTrip("""{"type": "default", "space_between_centers": {"value": 20}}""", SpaceBetweenCenters.SpacingSerializer(registry))
        roundTrip("""{"type": "set"}""", TransitionConverter(registry))

        // Entities write themselves through the registry's parsers.
        val insets = EdgeInsetsTemplates.EdgeInsetsJsonParser().deserialize(context, JSONObject("""{"top": 7}"""))
        // Written back, the insets carry 0 for every unset side and the dp unit, but no start or
        // end key.
        assertJson("""{"top": 7, "bottom": 0, "left": 0, "right": 0, "unit": "dp"}""", insets.writeToJSON())
        assertJson("""{"type": "string", "value": "s"}""", StringValue("s").writeToJSON())
    }

    /**
     * The type bounds require a single object that both serializes and deserializes the same value
     * type.
     */
    private fun <V : Any, P> roundTrip(json: String, parser: P) where P : Serializer<JSONObject, V>, P : Deserializer<JSONObject, V> =
        assertJson(json, parser.serialize(context, parser.deserialize(context, JSONObject(json))))

    private fun assertParsingError(reason: ParsingExceptionReason, block: () -> Unit) {
        try {
            block()
            // fail throws an AssertionError, which is not a ParsingException, so it escapes the
            // catch; a ParsingException with a different reason fails the assertEquals instead.
            fail("expected a parsing error ($reason)")
        } catch (e: ParsingException) {
            assertEquals(reason, e.reason)
        }
    }

    /**
     * Comparing through plain makes key order and Int versus Long irrelevant; for example, a top
     * of 4 read as Int equals 4L from a parser.
     */
    private fun assertJson(expected: String, actual: JSONObject) =
        assertEquals(plain(JSONObject(expected)), plain(actual))

    /**
     * Recursively turns a JSONObject into a map and a JSONArray into a list; other values such as
     * Double or String pass through unchanged.
     */
    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        is Int -> value.toLong()
        else -> value
    }
}
