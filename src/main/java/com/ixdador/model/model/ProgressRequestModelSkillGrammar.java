package com.ixdador.model.model;

import java.util.List;

public class ProgressRequestModelSkillGrammar {

    private List<ProgressRequestModelSkillGrammarAccuracyOverTimeItem> accuracyOverTime;
    private List<ProgressRequestModelSkillGrammarGrammarCorrectItem> grammarCorrect;
    private List<ProgressRequestModelSkillGrammarGrammarMissedItem> grammarMissed;
    private List<ProgressRequestModelSkillGrammarGrammarTotalItem> grammarTotal;
    private List<ProgressRequestModelSkillGrammarQnTypesAccuracyItem> qnTypesAccuracy;
    private List<ProgressRequestModelSkillGrammarSkillsAdaptiveAttemptsItem> skillsAdaptiveAttempts;
    private List<ProgressRequestModelSkillGrammarSkillsAdaptiveCorrectItem> skillsAdaptiveCorrect;
    private List<ProgressRequestModelSkillGrammarSkillsRatioItem> skillsRatio;
    private List<ProgressRequestModelSkillGrammarSkillsTotalAttemptsItem> skillsTotalAttempts;
    private List<ProgressRequestModelSkillGrammarSkillsTotalCorrectItem> skillsTotalCorrect;

    public List<ProgressRequestModelSkillGrammarAccuracyOverTimeItem> getAccuracyOverTime() {
        return accuracyOverTime;
    }

    public void setAccuracyOverTime(List<ProgressRequestModelSkillGrammarAccuracyOverTimeItem> accuracyOverTime) {
        this.accuracyOverTime = accuracyOverTime;
    }

    public List<ProgressRequestModelSkillGrammarGrammarCorrectItem> getGrammarCorrect() {
        return grammarCorrect;
    }

    public void setGrammarCorrect(List<ProgressRequestModelSkillGrammarGrammarCorrectItem> grammarCorrect) {
        this.grammarCorrect = grammarCorrect;
    }

    public List<ProgressRequestModelSkillGrammarGrammarMissedItem> getGrammarMissed() {
        return grammarMissed;
    }

    public void setGrammarMissed(List<ProgressRequestModelSkillGrammarGrammarMissedItem> grammarMissed) {
        this.grammarMissed = grammarMissed;
    }

    public List<ProgressRequestModelSkillGrammarGrammarTotalItem> getGrammarTotal() {
        return grammarTotal;
    }

    public void setGrammarTotal(List<ProgressRequestModelSkillGrammarGrammarTotalItem> grammarTotal) {
        this.grammarTotal = grammarTotal;
    }

    public List<ProgressRequestModelSkillGrammarQnTypesAccuracyItem> getQnTypesAccuracy() {
        return qnTypesAccuracy;
    }

    public void setQnTypesAccuracy(List<ProgressRequestModelSkillGrammarQnTypesAccuracyItem> qnTypesAccuracy) {
        this.qnTypesAccuracy = qnTypesAccuracy;
    }

    public List<ProgressRequestModelSkillGrammarSkillsAdaptiveAttemptsItem> getSkillsAdaptiveAttempts() {
        return skillsAdaptiveAttempts;
    }

    public void setSkillsAdaptiveAttempts(List<ProgressRequestModelSkillGrammarSkillsAdaptiveAttemptsItem> skillsAdaptiveAttempts) {
        this.skillsAdaptiveAttempts = skillsAdaptiveAttempts;
    }

    public List<ProgressRequestModelSkillGrammarSkillsAdaptiveCorrectItem> getSkillsAdaptiveCorrect() {
        return skillsAdaptiveCorrect;
    }

    public void setSkillsAdaptiveCorrect(List<ProgressRequestModelSkillGrammarSkillsAdaptiveCorrectItem> skillsAdaptiveCorrect) {
        this.skillsAdaptiveCorrect = skillsAdaptiveCorrect;
    }

    public List<ProgressRequestModelSkillGrammarSkillsRatioItem> getSkillsRatio() {
        return skillsRatio;
    }

    public void setSkillsRatio(List<ProgressRequestModelSkillGrammarSkillsRatioItem> skillsRatio) {
        this.skillsRatio = skillsRatio;
    }

    public List<ProgressRequestModelSkillGrammarSkillsTotalAttemptsItem> getSkillsTotalAttempts() {
        return skillsTotalAttempts;
    }

    public void setSkillsTotalAttempts(List<ProgressRequestModelSkillGrammarSkillsTotalAttemptsItem> skillsTotalAttempts) {
        this.skillsTotalAttempts = skillsTotalAttempts;
    }

    public List<ProgressRequestModelSkillGrammarSkillsTotalCorrectItem> getSkillsTotalCorrect() {
        return skillsTotalCorrect;
    }

    public void setSkillsTotalCorrect(List<ProgressRequestModelSkillGrammarSkillsTotalCorrectItem> skillsTotalCorrect) {
        this.skillsTotalCorrect = skillsTotalCorrect;
    }
}
