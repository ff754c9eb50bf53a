// Stand-in for AWS API Gateway core (com.amazonaws:aws-android-sdk-apigateway-core), which no
// registry here serves: builds a client for an interface annotated with @Service/@Operation/
// @Parameter. Each call sends the HTTP request the annotations describe (path and query parameters,
// headers, the one unannotated argument as a Gson JSON body) to the endpoint and answers the JSON
// reply as the declared return type. A reply outside 2xx throws the served AmazonServiceException.
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiClientFactory {

    private String endpoint;

    public ApiClientFactory endpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T build(Class<T> apiClass) {
        String base = endpoint;
        if (base == null || base.isEmpty()) {
            Service service = apiClass.getAnnotation(Service.class);
            if (service == null) throw new IllegalArgumentException(apiClass + " has no @Service");
            base = service.endpoint();
        }
        final String root = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        final Gson gson = new Gson();
        return (T) Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return apiClass.getName() + " client for " + root;
                }
            }
            return invoke(root, gson, method, args == null ? new Object[0] : args);
        });
    }

    private static Object invoke(String root, Gson gson, Method method, Object[] args) throws IOException {
        Operation operation = method.getAnnotation(Operation.class);
        if (operation == null) throw new UnsupportedOperationException(method + " has no @Operation");
        String path = operation.path();
        StringBuilder query = new StringBuilder();
        Map<String, String> headers = new LinkedHashMap<>();
        Object body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Parameter parameter = null;
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Parameter) parameter = (Parameter) annotation;
            }
            if (parameter == null) {
                body = args[i];
                continue;
            }
            if (args[i] == null) {
                continue;
            }
            String value = String.valueOf(args[i]);
            switch (parameter.location()) {
                case "path":
                    path = path.replace("{" + parameter.name() + "}", encode(value).replace("+", "%20"));
                    break;
                case "query":
                    query.append(query.length() == 0 ? '?' : '&').append(encode(parameter.name())).append('=').append(encode(value));
                    break;
                case "header":
                    headers.put(parameter.name(), value);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown parameter location " + parameter.location());
            }
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(root + path + query).openConnection();
        try {
            connection.setRequestMethod(operation.method());
            connection.setRequestProperty("Accept", "application/json");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                byte[] json = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setFixedLengthStreamingMode(json.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json);
                }
            }
            int code = connection.getResponseCode();
            InputStream stream = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            String text = stream == null ? "" : read(stream);
            if (code / 100 != 2) {
                AmazonServiceException error = new AmazonServiceException(text.isEmpty() ? connection.getResponseMessage() : text);
                error.setStatusCode(code);
                error.setServiceName(method.getDeclaringClass().getSimpleName());
                throw error;
            }
            Type type = method.getGenericReturnType();
            if (type == void.class || text.trim().isEmpty()) return null;
            return gson.fromJson(text, type);
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}
