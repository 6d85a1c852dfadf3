/*
 * A second lazily created singleton over Config that reads messages.yml, with an instance kept
 * apart from Config.getInstance's.
 */
package com.peltario.Config;

public class MessagesConfig extends Config {

	private static MessagesConfig instance;

	private MessagesConfig() {
		super("messages.yml");
	}

	public static MessagesConfig getInstance() {
		if (instance == null) {
			instance = new MessagesConfig();
		}
		return instance;
	}
}
