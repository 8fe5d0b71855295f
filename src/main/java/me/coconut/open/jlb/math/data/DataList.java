/*
 * Keeps Data records in insertion order. It finds them by plain address and merges updates into an
 * existing record by comparing encoded addresses.
 */
package me.coconut.open.jlb.math.data;

import java.util.Base64;
import java.util.List;

import me.coconut.open.jlb.creation.Factory;
import me.coconut.open.jlb.lang.Obj;

public final class DataList extends Obj {
	private List<Data> data;
	
	public DataList() {
		this.data = Factory.array();
	}
	
	private static boolean isNotNull(Object o) {
		return o != null;
	}
	
	public final void add(Data data) {
		this.data.add(data);
	}
	
	public final Data readByAddress(String address) {
		for (Data d : this.data) {
			// Encodes the query the same way Data.setAddress does, then returns the first match,
			// or null if none matches.
			if (d.getAddress().equals(Base64.getEncoder().encodeToString(address.getBytes()))) {
				return d;
			}
		}
		return null;
	}
	
	/**
	 * Only the first record with the same address is updated. A record with no match is not added,
	 * and null values in other leave the stored values as they are.
	 */
	public final void writeData(final Data other) {
		for (Data d : this.data) {
			if (d.getAddress().equals(other.getAddress())) {
				if (isNotNull(other.getValueA())) d.setValueA(other.getValueA());
				if (isNotNull(other.getValueB())) d.setValueB(other.getValueB());
				if (isNotNull(other.getValueC())) {
					d.setValueC(other.getValueC());
					return;
				}
				break;
			}
		}
	}
	
	public final List<Data> getData() {
		// Returns the field itself, so changes made by callers affect this list.
		return this.data;
	}
}
