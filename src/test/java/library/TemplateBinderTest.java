/*
 * Checks how the parse context loads a JSON object of named templates into the store. A template's
 * type names the template it extends, so a parent must be stored before its children, whatever
 * their order in the JSON. A missing parent or a cycle is logged as a TemplateException carrying a
 * reason instead of being thrown, and the tests read those logs through ShadowLog. Each test
 * starts from an empty store that the binder also writes into.
 */
package library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.applovin.exoplayer2.f0_2;

import context.ParseContext;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import storage.TemplateMap;
import storage.TemplateStore;
import template.engine.ErrorReason;
import template.engine.Template;
import template.engine.TemplateException;

@RunWith(RobolectricTestRunner.class)
public class TemplateBinderTest {
    private final TemplateStore<Template<?>> store = new TemplateStore<>(new TemplateMap<>());
    /**
     * The binder writes parsed templates into the same store the tests read back from.
     */
    private final ParseContext<Template<?>> binder = new ParseContext<>(store, new f0_2());

    @Test
    public void templatesAreParsedAfterTheTemplatesTheyExtend() throws Exception {
        Template<?> cached = new Template<>("text", new JSONObject("{\"type\":\"text\"}"), null);
        // caption is cached in advance so card can extend a template that is not in the JSON.
        store.cache.templates.put("caption", cached);

        // "banner" comes first but extends "card", which itself extends the cached "caption".
        binder.loadTemplates(new JSONObject(
                "{\"banner\":{\"type\":\"card\"},\"card\":{\"type\":\"caption\"},\"plain\":{\"type\":\"image\"}}"));

        Map templates = store.cache.templates;
        Template<?> card = (Template<?>) templates.get("card");
        // card's parent is the very object cached earlier, so existing templates are reused rather
        // than parsed again.
        assertSame(cached, card.parent);
        assertSame(card, ((Template<?>) templates.get("banner")).parent);
        // plain extends image, which is neither cached nor in the JSON, yet it is stored; only
        // nowhere in the next test counts as missing.
        assertNotNull(templates.get("plain"));
        assertSame(cached, templates.get("caption"));
    }

    @Test
    public void aFailedTemplateIsLoggedAndTheOthersAreStillStored() throws Exception {
        binder.loadTemplates(new JSONObject("{\"broken\":{\"type\":\"nowhere\"},\"fine\":{\"type\":\"text\"}}"));

        assertFalse(store.cache.templates.containsKey("broken"));
        assertTrue(store.cache.templates.containsKey("fine"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable instanceof TemplateException
                && ((TemplateException) log.throwable).reason == ErrorReason.MISSING_TEMPLATE));
    }

    @Test
    public void aDependencyCycleIsLoggedAndNothingIsStored() throws Exception {
        // a and b each name the other as type, so neither can be parsed first.
        binder.loadTemplates(new JSONObject("{\"a\":{\"type\":\"b\"},\"b\":{\"type\":\"a\"}}"));

        assertTrue(store.cache.templates.isEmpty());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable instanceof TemplateException
                && ((TemplateException) log.throwable).reason == ErrorReason.DEPENDENCY_FAILED));
    }
}
