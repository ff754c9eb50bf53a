package com.ixdador.model.model;

import java.util.List;

public class TransactionsListData {

    private List<TransactionsListDataListItem> list;

    public List<TransactionsListDataListItem> getList() {
        return list;
    }
}
