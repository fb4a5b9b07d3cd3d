/*
 * Parses named templates from a JSON object and merges them into a TemplateStore's cache.
 * loadTemplates reads a dependency map and seeds a working map with the cached templates. It then
 * parses each named entry against a snapshot of that map and writes the whole working map back
 * into the cache. Subclasses must also be ParseContext instances, since the method casts this to
 * that type.
 */
package template.engine;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.applovin.exoplayer2.f0_2;

import common.JsonTemplates;

import context.ParseContext;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import parsing.JsonParser;
import parsing.ValueReader;
import parsing.ValueReference;

import storage.TemplateMap;
import storage.TemplateSnapshot;
import storage.TemplateStore;

import kotlin.jvm.internal.Intrinsics;

public abstract class TemplateBinder<T extends Template<?>> implements TemplateProvider {

    /**
     * Every binder shares ErrorLogger.DEFAULT, and getErrorLogger returns it.
     */
    public final ErrorLogger errorLogger = ErrorLogger.DEFAULT;
    public final TemplateStore<T> templateStore;

    public TemplateBinder(TemplateStore templateStore) {
        this.templateStore = templateStore;
    }

    @Override
    public final ErrorLogger getErrorLogger() {
        return this.errorLogger;
    }

    public final void loadTemplates(JSONObject json) {
        TemplateStore<T> templateStore = this.templateStore;
        ErrorLogger errorLogger = this.errorLogger;
        ArrayMap parsedTemplates = new ArrayMap<>();
        SimpleArrayMap templateDependencies = new ArrayMap<>();
        try {
            Map<String, Set<String>> dependencies = JsonParser.readDependencies(json, errorLogger, (ParseContext) this);
            Objects.requireNonNull(templateStore);
            TemplateMap<T> templateMap = templateStore.cache;
            Objects.requireNonNull(templateMap);
            // Because the working map is seeded with the cached templates, the final write-back
            // puts them again alongside the newly parsed ones.
            parsedTemplates.putAll(templateMap.templates);
            TemplateSnapshot templateSnapshot = new TemplateSnapshot(parsedTemplates);
            for (Map.Entry<String, Set<String>> entry : dependencies.entrySet()) {
                String key = entry.getKey();
                Set<String> value = entry.getValue();
                try {
                    ValueReader valueReader = new ValueReader(templateSnapshot, new ValueReference(errorLogger, key));
                    f0_2 parser = ((ParseContext) this).parser;
                    // getJSONObject throws JSONException when the name is missing or is not an
                    // object. That is not a TemplateException, so it ends the whole loop at the
                    // outer catch.
                    JSONObject templateJson = json.getJSONObject(key);
                    Intrinsics.checkNotNullExpressionValue(templateJson, "json.getJSONObject(name)");
                    Objects.requireNonNull(parser);
                    parsedTemplates.put(key, JsonTemplates.factory.create(valueReader, true, templateJson));
                    if (!value.isEmpty()) {
                        templateDependencies.put(key, value);
                    }
                } catch (TemplateException e) {
                    // A TemplateException skips only this template: it is logged and the loop
                    // moves on to the next name.
                    errorLogger.logTemplateError(e);
                }
            }
        } catch (Exception exception) {
            // Any other failure stops parsing, but templates already put into the working map are
            // still copied to the cache below.
            errorLogger.logError(exception);
        }
        Objects.requireNonNull(templateStore);
        // Copy every parsed template back into the store
        Iterator iterator = parsedTemplates.entrySet().iterator();
        // Existing ids are overwritten with the working map's value, and the method returns once
        // the iterator is exhausted.
        while (true) {
            Iterator entryIterator = iterator;
            if (!entryIterator.hasNext()) {
                return;
            }
            Object next = entryIterator.next();
            Map.Entry parsedEntry = (Map.Entry) next;
            String templateId = (String) parsedEntry.getKey();
            Template template = (Template) parsedEntry.getValue();
            TemplateMap<T> targetMap = templateStore.cache;
            Objects.requireNonNull(targetMap);
            Intrinsics.checkNotNullParameter(templateId, "templateId");
            Intrinsics.checkNotNullParameter(template, "jsonTemplate");
            targetMap.templates.put(templateId, template);
        }
    }
}
