package com.zensatra.enterprise.skeleton.pojo;

import java.io.Serializable;

/**
 * Talk token kept in memory by StoreRetrieveDetails; nothing reads its contents.
 */
public class ZensatraTalkToken implements Serializable {
}
