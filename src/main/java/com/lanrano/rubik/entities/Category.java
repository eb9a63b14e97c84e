/*
 * Carries a category's id and name as parsed from the catalogue's tag list; it is Serializable so
 * it can travel in Intent extras and fragment arguments.
 */
package com.lanrano.rubik.entities;

import java.io.Serializable;

public class Category implements Serializable {

    private String id;
    private String name;

    public Category() {
    }

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
