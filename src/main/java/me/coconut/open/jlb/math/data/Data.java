/*
 * Holds an address and up to three untyped values. The address is kept only in Base64 form:
 * toString and getAddress return the encoded text, and getDecodedAddress turns it back into the
 * given string. Constructors that take fewer values leave the rest null.
 */
package me.coconut.open.jlb.math.data;

import java.util.Base64;

public class Data {
	private String address;
	private Object valueA;
	private Object valueB;
	private Object valueC;
	
	@Override
	public String toString() {
		return this.address;
	}
	
	public Data(final String address, final Object valueA, final Object valueB, final Object valueC) {
		this.setAddress(address);
		this.setValueA(valueA);
		this.setValueB(valueB);
		this.setValueC(valueC);
	}
	
	public Data(final String address, final Object valueA, final Object valueB) {
		this.setAddress(address);
		this.setValueA(valueA);
		this.setValueB(valueB);
	}
	
	public Data(final String address, final Object valueA) {
		this.setAddress(address);
		this.setValueA(valueA);
	}
	
	public Data(final String address) {
		this.setAddress(address);
	}
	
	public Object getValueC() {
		return this.valueC;
	}
	
	public String getDecodedAddress() {
		// Decodes the stored field with the platform default charset, the same one setAddress used
		// to encode it.
		byte[] valueDecoded = Base64.getDecoder().decode(this.address);
		return new String(valueDecoded);
	}
	
	public void setValueA(final Object valueA) {
		this.valueA = valueA;
	}
	
	public void setAddress(final String address) {
		// A null address throws NullPointerException, so no constructor accepts one. For example,
		// "ab" is stored as "YWI=".
		this.address = Base64.getEncoder().encodeToString(address.getBytes());
	}
	
	public void setValueC(final Object valueC) {
		this.valueC = valueC;
	}
	
	public void setValueB(final Object valueB) {
		this.valueB = valueB;
	}
	
	public Object getValueA() {
		return this.valueA;
	}
	
	public String getAddress() {
		return this.address;
	}
	
	public Object getValueB() {
		return this.valueB;
	}
}
