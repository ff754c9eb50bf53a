package com.ixdador.model.model;

import java.util.ArrayList;

public class Events extends ArrayList<EventsItem> {
}
