/*
 * Tests a list of addressed data entries. It covers adding, lookup by address, and writeData.
 * writeData merges a new entry's non-null values into the first entry with the same address and
 * adds nothing for an address not present.
 */
package me.coconut.open.jlb.math.data;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import me.coconut.open.jlb.creation.Factory;

class DataListTest {

	@Test
	void addReadByAddressAndMergeOnWrite() {
		DataList list = new DataList();
		list.add(Factory.data("speed", 1, "km/h"));
		list.add(Factory.data("name", "x"));
		Data speed = list.readByAddress("speed");
		assertEquals(1, speed.getValueA());
		assertEquals("speed", speed.getDecodedAddress());
		assertNull(list.readByAddress("none"));
		// The null second value leaves "km/h" in place, and the write changes the same object that
		// was read earlier.
		list.writeData(new Data("speed", 2, null, "fast"));
		assertEquals(2, speed.getValueA());
		assertEquals("km/h", speed.getValueB());
		assertEquals("fast", speed.getValueC());
		list.writeData(new Data("other", 9));
		// An address not in the list adds nothing, so the size stays 2.
		assertEquals(2, list.getData().size());
	}

	@Test
	void onlyTheFirstEntryWithTheAddressIsWritten() {
		DataList list = new DataList();
		Data first = new Data("k", 1);
		Data second = new Data("k", 1);
		list.add(first);
		list.add(second);
		list.writeData(new Data("k", 5, 6, 7));
		assertEquals(7, first.getValueC());
		assertEquals(1, second.getValueA());
		assertSame(first, list.readByAddress("k"));
	}

	@Test
	void addressIsStoredInBase64() {
		// "ab" in Base64 is "YWI=", so toString shows the encoded address; a null address throws.
		assertEquals("YWI=", new Data("ab").toString());
		assertThrows(NullPointerException.class, () -> new Data(null));
	}
}
