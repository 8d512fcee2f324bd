package com.pridenex.db;

/**
 * Reads the recorded steps of one atom, in step order.
 */
public class DbReadPlay extends DbReadScript {

	public DbReadPlay(int num) {
		super(num);
		l_table = "atom_step";
	}
}
