package template.engine;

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

import wf.k_2;

/**
 * Subclasses must also implement ParseContext; loadTemplates casts this to it, and a failed cast
 * is only logged, leaving the cache unchanged.
 */
public abstract class TemplateBinder<T extends Template<?>> implements TemplateProvider {

    public final ErrorLogger errorLogger = ErrorLogger.DEFAULT;
    public final TemplateStore<T> templateStore;

    public TemplateBinder(TemplateStore templateStore) {
        this.templateStore = templateStore;
    }

    @Override
    public final ErrorLogger getErrorLogger() {
        return this.errorLogger;
    }

    /**
     * Parses every template named in the dependency map from json and writes the results into the
     * store cache. Parse failures are logged rather than thrown.
     */
    public final void loadTemplates(JSONObject json) {
        TemplateStore<T> templateStore = this.templateStore;
        ErrorLogger errorLogger = this.errorLogger;
        q.b_2 parsedTemplates = new q.b_2<>();
        q.h_2 templateDependencies = new q.b_2<>();
        try {
            Map<String, Set<String>> dependencies = JsonParser.readDependencies(json, errorLogger, (ParseContext) this);
            Objects.requireNonNull(templateStore);
            TemplateMap<T> templateMap = templateStore.cache;
            Objects.requireNonNull(templateMap);
            // Seeded with the cached templates before the snapshot is built, so a name parsed
            // below replaces its cached entry on write-back.
            parsedTemplates.putAll(templateMap.templates);
            TemplateSnapshot templateSnapshot = new TemplateSnapshot(parsedTemplates);
            for (Map.Entry<String, Set<String>> entry : dependencies.entrySet()) {
                String key = entry.getKey();
                Set<String> value = entry.getValue();
                try {
                    ValueReader valueReader = new ValueReader(templateSnapshot, new ValueReference(errorLogger, key));
                    f0_2 parser = ((ParseContext) this).parser;
                    JSONObject templateJson = json.getJSONObject(key);
                    k_2.e(templateJson, "json.getJSONObject(name)");
                    Objects.requireNonNull(parser);
                    parsedTemplates.put(key, JsonTemplates.factory.create(valueReader, true, templateJson));
                    // Only templates with at least one dependency are recorded here.
                    if (!value.isEmpty()) {
                        templateDependencies.put(key, value);
                    }
                } catch (TemplateException e) {
                    errorLogger.logTemplateError(e);
                }
            }
        } catch (Exception exception) {
            errorLogger.logError(exception);
        }
        Objects.requireNonNull(templateStore);
        // Copy every parsed template back into the store
        Iterator iterator = ((q.g_2.b_2) parsedTemplates.entrySet()).iterator();
        // Every entry, including the re-copied cached ones, is put back and overwrites the cache
        // entry with the same id.
        while (true) {
            q.g_2.d_2 entryIterator = (q.g_2.d_2) iterator;
            if (!entryIterator.hasNext()) {
                return;
            }
            entryIterator.next();
            Map.Entry parsedEntry = (Map.Entry) entryIterator;
            String templateId = (String) parsedEntry.getKey();
            Template template = (Template) parsedEntry.getValue();
            TemplateMap<T> targetMap = templateStore.cache;
            Objects.requireNonNull(targetMap);
            k_2.f(templateId, "templateId");
            k_2.f(template, "jsonTemplate");
            targetMap.templates.put(templateId, template);
        }
    }
}
