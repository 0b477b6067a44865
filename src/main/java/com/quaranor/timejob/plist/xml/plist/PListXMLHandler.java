/*
 * Turns SAX events from an XML property list into a tree of PListObject nodes under one PList.
 * startElement opens dict and array containers, characters gathers text, and endElement turns each
 * finished leaf into a node. attach places every node into the container on top of the stack, or
 * makes it the root when the stack is empty. An unknown element or a value that fails to parse
 * stops the parse with a SAXException.
 */
package com.quaranor.timejob.plist.xml.plist;

import android.util.Base64;

import com.quaranor.timejob.plist.xml.plist.domain.Array;
import com.quaranor.timejob.plist.xml.plist.domain.Data;
import com.quaranor.timejob.plist.xml.plist.domain.Date;
import com.quaranor.timejob.plist.xml.plist.domain.Dict;
import com.quaranor.timejob.plist.xml.plist.domain.False;
import com.quaranor.timejob.plist.xml.plist.domain.PList;
import com.quaranor.timejob.plist.xml.plist.domain.PListObject;
import com.quaranor.timejob.plist.xml.plist.domain.Real;
import com.quaranor.timejob.plist.xml.plist.domain.True;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Builds a PList tree from SAX events. Containers are attached to their parent when they open, so
 * a parse that fails half way leaves the part read so far in getPlist().
 */
public class PListXMLHandler extends DefaultHandler {

    /**
     * Replaced in startDocument, so a handler reused for a second document does not keep the first
     * tree.
     */
    private PList plist = new PList();
    /** Open dicts and arrays, innermost on top. */
    private Deque<PListObject> stack = new ArrayDeque<>();
    /** The last &lt;key&gt; read in the innermost dict, waiting for its value. */
    private String key;
    /**
     * Collects the text of the element being read. It is cleared at every start and end tag, so
     * whitespace between tags never reaches a value.
     */
    private StringBuilder text = new StringBuilder();
    private SimpleDateFormat dateFormat;

    public PListXMLHandler() {
        // plist dates are ISO 8601 in UTC, e.g. 2011-01-01T00:00:00Z
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // Without the UTC zone, the literal Z would be ignored and times would be read in the
        // device's zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public PList getPlist() {
        return plist;
    }

    @Override
    public void startDocument() throws SAXException {
        plist = new PList();
        stack.clear();
        key = null;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        text.setLength(0);
        if (qName.equals("dict")) {
            Dict dict = new Dict();
            // The container is attached before it is pushed; if it were pushed first, attach would
            // find it on top and try to add it to itself. Attaching also uses up the pending key,
            // so a nested dict starts with no key.
            attach(dict);
            stack.push(dict);
        } else if (qName.equals("array")) {
            Array array = new Array();
            attach(array);
            stack.push(array);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text may come in several pieces.
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        String value = text.toString();
        text.setLength(0);
        try {
            switch (qName) {
                // Nothing to do: the root was set by attach when its first element arrived with an
                // empty stack.
                case "plist":
                    break;
                case "dict":
                case "array":
                    stack.pop();
                    break;
                case "key":
                    // peek is null at top level and an Array inside arrays, so both cases are
                    // rejected.
                    if (!(stack.peek() instanceof Dict)) {
                        throw new SAXException("<key> outside a <dict>");
                    }
                    key = value;
                    break;
                case "string":
                    // Strings keep their whitespace; integer, real and date values are trimmed, so
                    // <integer> 42 </integer> gives 42.
                    attach(new com.quaranor.timejob.plist.xml.plist.domain.String(value));
                    break;
                case "integer":
                    attach(new com.quaranor.timejob.plist.xml.plist.domain.Integer(Long.parseLong(value.trim())));
                    break;
                case "real":
                    attach(new Real(Double.parseDouble(value.trim())));
                    break;
                case "true":
                    attach(new True());
                    break;
                case "false":
                    attach(new False());
                    break;
                case "data":
                    attach(new Data(Base64.decode(value, Base64.DEFAULT)));
                    break;
                case "date":
                    attach(new Date(dateFormat.parse(value.trim())));
                    break;
                default:
                    throw new SAXException("Unknown plist element <" + qName + ">");
            }
        } catch (IllegalArgumentException e) {
            // Also covers NumberFormatException and bad Base64.
            throw new SAXException("Bad <" + qName + "> value: " + value, e);
        } catch (ParseException e) {
            throw new SAXException("Bad <date> value: " + value, e);
        }
    }

    /**
     * Puts a finished or newly opened node into the innermost container, or makes it the root.
     */
    private void attach(PListObject object) throws SAXException {
        PListObject parent = stack.peek();
        if (parent == null) {
            plist.setRootElement(object);
        } else if (parent instanceof Array) {
            ((Array) parent).add(object);
        } else {
            // A value with no key, or a second value after its key was used, fails here. For
            // example, <key>a</key><string>x</string><string>y</string> stops at y.
            if (key == null) {
                throw new SAXException("<dict> value without a <key>");
            }
            ((Dict) parent).putConfig(key, object);
            key = null;
        }
    }
}
