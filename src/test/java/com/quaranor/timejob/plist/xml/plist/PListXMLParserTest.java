/*
 * Feeds plist XML strings through PListXMLParser with a PListXMLHandler and inspects the resulting
 * PListObject tree. The parse helper needs this order: the handler is set before parsing, and the
 * root is read back from that handler's plist afterwards. Payloads are read by reflection on a
 * private "value" field. One test covers nested arrays, dict key order and each scalar type; the
 * other expects IllegalStateException for each malformed document.
 */
package com.quaranor.timejob.plist.xml.plist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quaranor.timejob.plist.xml.plist.domain.Array;
import com.quaranor.timejob.plist.xml.plist.domain.Dict;
import com.quaranor.timejob.plist.xml.plist.domain.False;
import com.quaranor.timejob.plist.xml.plist.domain.PListObject;
import com.quaranor.timejob.plist.xml.plist.domain.True;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plist parser behind the city picker: nesting, key order, value types, malformed input. */
@RunWith(RobolectricTestRunner.class)
public class PListXMLParserTest {

    private static PListObject parse(java.lang.String xml) throws Exception {
        PListXMLParser parser = new PListXMLParser();
        parser.setHandler(new PListXMLHandler());
        parser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        return parser.getHandler().getPlist().getRootElement();
    }

    private static Object value(PListObject o) throws Exception {
        // getDeclaredField searches only the concrete class, so this helper works only for types
        // that declare "value" themselves rather than inheriting it.
        Field f = o.getClass().getDeclaredField("value");
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void parsesNestingKeyOrderAndEveryValueType() throws Exception {
        Array root = (Array) parse("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">\n"
                + "<plist version=\"1.0\"><array><dict>"
                + "<key>z</key><array><string>a</string><array><string>b</string></array></array>"
                + "<key>s</key><string>深圳</string><key>i</key><integer>-42</integer>"
                + "<key>r</key><real>2.5</real><key>t</key><true/><key>f</key><false/>"
                + "<key>d</key><data>aGk=</data><key>dt</key><date>2011-01-02T03:04:05Z</date>"
                + "</dict><string>end</string></array></plist>");
        assertEquals(2, root.size());
        Map<java.lang.String, PListObject> map = ((Dict) root.get(0)).getConfigMap();
        // Copying keySet into a list checks order, so getConfigMap must keep the keys in document
        // order.
        assertEquals(Arrays.asList("z", "s", "i", "r", "t", "f", "d", "dt"), new ArrayList<>(map.keySet()));
        Array z = (Array) map.get("z");
        assertEquals("a", value(z.get(0)));
        assertEquals("b", value(((Array) z.get(1)).get(0)));
        assertEquals("深圳", value(map.get("s")));
        // The boxed expectations pin the types: integer must parse to a Long and real to a Double,
        // or these equals checks fail.
        assertEquals(-42L, value(map.get("i")));
        assertEquals(2.5, value(map.get("r")));
        assertTrue(map.get("t") instanceof True);
        assertTrue(map.get("f") instanceof False);
        // The data element's text is base64-decoded into the bytes compared here.
        assertArrayEquals("hi".getBytes(StandardCharsets.UTF_8), (byte[]) value(map.get("d")));
        // The trailing Z makes the date UTC, so the expected millisecond value does not depend on
        // the machine's time zone.
        assertEquals(1293937445000L, ((java.util.Date) value(map.get("dt"))).getTime());
        assertEquals("end", value(root.get(1)));
    }

    @Test
    public void malformedInputThrowsIllegalState() throws Exception {
        // Each input breaks a different rule: an unclosed document, a dict value with no key, a
        // key outside a dict, a non-numeric integer, an unparsable date and an unknown element.
        for (java.lang.String bad : new java.lang.String[] {
                "<plist><array>",
                "<plist><dict><string>x</string></dict></plist>",
                "<plist><array><key>k</key></array></plist>",
                "<plist><integer>x</integer></plist>",
                "<plist><date>yesterday</date></plist>",
                "<plist><foo/></plist>"}) {
            try {
                parse(bad);
                // fail throws AssertionError, which the catch does not swallow, and its message
                // names the input that parsed without error.
                fail(bad);
            } catch (IllegalStateException expected) {
            }
        }
    }
}
