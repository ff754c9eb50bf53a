package com.ixdador.model.model;

import com.google.gson.JsonElement;

public class JsonResponse {

    private String status;
    private JsonElement data;

    public String getStatus() {
        return status;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
