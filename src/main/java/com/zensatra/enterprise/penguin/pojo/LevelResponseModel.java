/*
 * Wraps one named level and its book items: Gson parses Level_name into a string and Level_list
 * into LevelListItem objects.
 */
package com.zensatra.enterprise.penguin.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LevelResponseModel {

	@SerializedName("Level_list")
	private List<LevelListItem> levelList;

	@SerializedName("Level_name")
	private String levelName;

	public List<LevelListItem> getLevelList(){
		return levelList;
	}

	public String getLevelName(){
		return levelName;
	}

	/**
	 * The list prints through each LevelListItem's own toString.
	 */
	@Override
 	public String toString(){
		return 
			"LevelResponseModel{" +
			"level_name = '" + levelName + '\'' + 
			",level_list = '" + levelList + '\'' + 
			"}";
		}
}
