package com.chad.library.adapter.base.entity;

/**
 * Replacement for BRVAH 3's MultiItemEntity: an item that names its own view type.
 */
public interface MultiItemEntity {

    int getItemType();
}
