package com.ixdador.model.model;

public class ProgressRequestModelSkillGrammarGrammarCorrectItem {

    private String name;
    private Integer value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
