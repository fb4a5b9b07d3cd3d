/*
 * Checks the codec helpers one behaviour at a time: how the encoder registry stores and replaces
 * encoders and reports a type it has no encoder for, how a detector event is laid out as protobuf
 * fields, how the array-backed map keeps the java.util.Map contract while refusing every change,
 * how the list iterator writes through to its owning map and notices edits made around it, and how
 * a failed telemetry call restores the stored timestamp. Each test builds its own objects, so no
 * state is shared between tests, and the Robolectric runner supplies the application context the
 * holder needs.
 */
package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.codec.ArrayBackedImmutableMap;
import app.codec.BackedList;
import app.codec.DetectorLogEvent;
import app.codec.DetectorOptionsEncoder;
import app.codec.EncoderRegistry;
import app.codec.EntryListIterator;
import app.codec.TimestampResetListener;
import app.codec.VisionClientHolder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CodecTest {

    @Test
    public void registryKeepsOneEncoderPerTypeAndTheFallbackNamesTheType() {
        EncoderRegistry registry = new EncoderRegistry();
        ValueEncoder<String> asText = (value, context) -> context.add(value);
        registry.registerEncoder(DetectorLogEvent.class, asText);
        // The second registration for the same type wins, so encoders ends up holding
        // DetectorOptionsEncoder.instance rather than asText, and lazyEncoders keeps no entry for
        // the type.
        registry.registerEncoder(DetectorLogEvent.class, DetectorOptionsEncoder.instance);

        assertSame(DetectorOptionsEncoder.instance, registry.encoders.get(DetectorLogEvent.class));
        assertFalse(registry.lazyEncoders.containsKey(DetectorLogEvent.class));
        // The fallback encoder handles a type with no registered encoder; for an Integer it
        // throws, and the message names the value's full class name.
        EncodingException failure = assertThrows(EncodingException.class, () -> registry.fallbackEncoder.encode(3, null));
        assertEquals("Couldn't find encoder for type java.lang.Integer", failure.getMessage());
    }

    @Test
    public void detectorEventIsWrittenAsFieldsOneToFour() {
        // Only the detector encoder is registered, so every encoded byte comes from it.
        ProtobufEncoder encoder = ProtobufEncoder.builder()
                .registerEncoder(DetectorLogEvent.class, DetectorOptionsEncoder.instance)
                .build();

        byte[] bytes = encoder.encode(new DetectorLogEvent(7, true, "fast"));

        // field 1 varint 7, field 2 varint 1, field 3 (always null) left out, field 4 the 4-byte string
        assertArrayEquals(new byte[] {0x08, 7, 0x10, 1, 0x22, 4, 'f', 'a', 's', 't'}, bytes);
    }

    @Test
    public void immutableMapAnswersLookupsAndRefusesChanges() {
        // Keys and values alternate in the backing array, so this two-element array makes a map
        // with one entry, radius mapped to 25.
        ArrayBackedImmutableMap map = new ArrayBackedImmutableMap(new Object[] {"radius", 25});

        assertEquals(25, map.get("radius"));
        assertTrue(map.containsKey("radius"));
        assertFalse(map.containsKey("angle"));
        assertTrue(map.containsValue(25));
        assertEquals("none", map.getOrDefault("angle", "none"));
        // Equality and hashCode are compared with a JDK singleton map, so both must follow the Map
        // contract rather than identity.
        assertEquals(Collections.singletonMap("radius", 25), map);
        assertEquals(Collections.singletonMap("radius", 25).hashCode(), map.hashCode());
        assertEquals(Collections.singleton("radius"), map.keySet());
        assertEquals("{radius=25}", map.toString());
        // Every mutator throws, even putAll with an empty map that would add nothing.
        assertThrows(UnsupportedOperationException.class, () -> map.put("angle", 90));
        assertThrows(UnsupportedOperationException.class, () -> map.remove("radius"));
        assertThrows(UnsupportedOperationException.class, () -> map.putAll(new HashMap<>()));
        assertThrows(UnsupportedOperationException.class, map::clear);
    }

    @Test
    public void entryListIteratorWalksAddsSetsAndFailsAfterAnOutsideChange() {
        Map<String, List<String>> owner = new HashMap<>();
        // The backing list starts outside owner; the first add through the iterator must store
        // that same list in owner under tags, which assertSame checks.
        BackedList values = new BackedList(owner, "tags", new ArrayList<String>());
        EntryListIterator iterator = new EntryListIterator(values);

        iterator.add("a");
        assertSame(values.backing, owner.get("tags"));
        iterator.add("b");
        // After adding a and b the cursor sits past b, so previous returns b and moves back to
        // index 1; set then replaces the element last returned, giving a, B.
        assertEquals("b", iterator.previous());
        iterator.set("B");
        assertEquals(1, iterator.nextIndex());
        assertEquals(Arrays.asList("a", "B"), values.backing);

        // A second iterator starting at index 1; adding c straight to the backing list bypasses
        // it, so its next move must throw ConcurrentModificationException.
        EntryListIterator fromSecond = new EntryListIterator(values, 1);
        assertEquals("B", fromSecond.next());
        values.backing.add("c");
        assertThrows(ConcurrentModificationException.class, fromSecond::previous);
    }

    @Test
    public void aFailedTelemetryLogPutsTheTimestampBack() {
        VisionClientHolder holder = new VisionClientHolder(RuntimeEnvironment.getApplication());
        // The timestamp is moved ahead to 5000 while the listener holds 1000 as the value to
        // return to, and onFailure must write that value back.
        holder.lastTimestamp.set(5000L);

        new TimestampResetListener(holder, 1000L).onFailure(new Exception("offline"));

        assertEquals(1000L, holder.lastTimestamp.get());
    }
}
