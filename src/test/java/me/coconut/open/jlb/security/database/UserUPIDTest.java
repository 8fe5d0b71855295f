/*
 * Checks that a user record returns the very field object stored under a name, matching the name
 * case-sensitively, and null for any other name.
 */
package me.coconut.open.jlb.security.database;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class UserUPIDTest {

	@Test
	void fieldsAreFoundByName() {
		UField<String> name = new UField<>("name", "bob");
		UserUPID user = new UserUPID(name, new UField<>("age", 3));
		assertSame(name, user.getField("name"));
		assertNull(user.getField("Name"));
	}
}
