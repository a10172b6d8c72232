/*
 * Jackson ObjectMapper that writes null values as empty strings, so {"name": null} serializes as
 * {"name":""}.
 */
package com.evvonex.edp.base.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class EdpObjectMapper extends ObjectMapper
{
    public EdpObjectMapper()
    {
        super();
        // Registered on the serializer provider, which Jackson consults whenever it has to write a
        // null value.
        this.getSerializerProvider().setNullValueSerializer(new JsonSerializer<Object>()
        {
            @Override
            public void serialize(Object value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException,
                    JsonProcessingException
            {
                jsonGenerator.writeString("");
            }
        });
    }
}
