package com.ixdador.model.model;

import java.util.List;

public class ProgressRequestModelSkillGrammarAccuracyOverTimeItem {

    private String name;
    private List<Integer> value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(List<Integer> value) {
        this.value = value;
    }
}
