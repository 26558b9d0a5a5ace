package com.evberel.mibefen_plugin.util;

import com.evberel.mibefen_plugin.object.dto.logging.LogDto;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a LogDto with its fields as they are, for the log upload.
 */
public final class JsonTicketSerializer implements JsonSerializer<LogDto> {
    /**
     * A separate plain Gson, so this serializer is not invoked again for the same object and
     * adapters registered on the outer Gson do not apply.
     */
    private final Gson gson = new Gson();

    @Override
    public JsonElement serialize(LogDto src, Type typeOfSrc, JsonSerializationContext context) {
        return gson.toJsonTree(src);
    }
}
