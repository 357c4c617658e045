/*
 * Pairs a sort label with a selected flag. The one-argument constructor leaves the flag false,
 * Java's default, and setters change either value later.
 */
package com.pellebex.pellebex.bean;

public class SortBean {
	private String sortType;
	private boolean mSelect;
	
	public SortBean(String sortType){
		this.sortType = sortType;
	}
	
	public SortBean(String sortType , boolean bSelect){
		this.sortType = sortType;
		
		mSelect = bSelect;
	}
	
	
	public String getSortType() {
		return sortType;
	}
	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public boolean isSelect() {
		return mSelect;
	}

	public void setSelect(boolean bSelect) {
		this.mSelect = bSelect;
	}
	
	
	
	
}
