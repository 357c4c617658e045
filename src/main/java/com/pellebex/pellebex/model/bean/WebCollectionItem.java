package com.pellebex.pellebex.model.bean;

public class WebCollectionItem {
}
