package com.ixdador.model.model;

import java.util.List;

public class EndTestStatusData {

    private List<EndTestStatusDataListItem> list;

    public List<EndTestStatusDataListItem> getList() {
        return list;
    }
}
