/*
 * Retrofit converter factory that uses one Gson to read reply bodies into the service method's
 * declared type and to write @Body arguments as UTF-8 JSON. Neither converter method returns null,
 * so it accepts every type and factories added after it are not asked.
 */
package com.prironor.main.core.http.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson转换器: reads each reply body into the service method's type and writes @Body objects as
 * JSON.
 */
public class TmsGsonConverFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    /**
     * The only way to build one; the default Gson maps field names to JSON keys as written.
     */
    public static TmsGsonConverFactory create() {
        return new TmsGsonConverFactory(new Gson());
    }

    private TmsGsonConverFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Looked up once when the converter is made, then reused for every body it reads.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) value -> {
            // try-with-resources closes the reader, and with it the reply body's stream, even when
            // parsing fails.
            try (JsonReader jsonReader = gson.newJsonReader(value.charStream())) {
                return adapter.read(jsonReader);
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return (Converter<Object, RequestBody>) value -> {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), Charset.forName("UTF-8"));
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            jsonWriter.close();
            // The whole JSON is built in memory first, so the body is sent with a known length.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        };
    }
}
