/*
 * Carries one step between the database and the replay. DbReadScript fills id, uiType, evtTxt,
 * value, name and tooltip from a step row. DbInsertResult writes id, uiType, value, name, status
 * and message into a result row. Every field is a String that is set and returned with no checks,
 * so any of them may be null.
 */
package com.pridenex.bean;

/**
 * One recorded step and, once replayed, its result.
 */
public class CompDataBean {

	private String id;
	private String value;
	private String name;
	private String evtTxt;
	private String uiType;
	private String tooltip;
	/**
	 * DbReadScript never sets status or message, so they stay null until something else fills
	 * them, and they are written to the result row as they stand.
	 */
	private String status;
	private String message;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEvtTxt() {
		return evtTxt;
	}

	public void setEvtTxt(String evtTxt) {
		this.evtTxt = evtTxt;
	}

	public String getUIType() {
		return uiType;
	}

	public void setUIType(String uiType) {
		this.uiType = uiType;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
