/*
 * Parses main-method arguments as name/value pairs. Callers first register names through accepts,
 * required and defaults, and each name is stored with a prefix from sconstants. Then parse scans
 * the array and appends Value objects to the shared values group. Defaults are added when they are
 * registered, so they come before parsed values and remain in the group. Required names found in
 * the arguments are removed from requiredargs, and any that are left cause an exception.
 */
package me.coconut.open.jlb.classes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.expt.RequiredParameterNotSpecified;
import me.coconut.open.jlb.lang.Obj;

public class MainClassArgumentParser extends Obj {

	public ArrayList<String> parsedargs;
	public ArrayList<String> requiredargs;
	/**
	 * Accumulates entries across defaults and every parse call; parse returns this same group.
	 */
	public Group<Value> values;
	
	
	private static int[] constants; static {initIntConstants();}
	/**
	 * Declared after constants so that its static block runs second, because initStringConstants
	 * sizes and indexes the string table through constants.
	 */
	private static String[] sconstants; static {initStringConstants();}
	
	
	public MainClassArgumentParser() {
		this.parsedargs = new ArrayList<>();
		this.requiredargs = new ArrayList<>();
		this.values = new Group<Value>();
	}
	
	public void accepts(String s) {
		parsedargs.add(sconstants[0] + s);
	}
	
	public String required(String s) {
		requiredargs.add(sconstants[constants[1]] + s);
		return s;
	}
	
	public String defaults(String s, String d) {
		values.add(new Value(d, sconstants[constants[2]] + s));
		return d;
	}
	
	public Group<Value> parse(String[] mainclassargs) throws RequiredParameterNotSpecified {
		ArrayList<String> matchedRequired = new ArrayList<>();
		
		// Starts at index 1 and pairs each argument with the one before it, so args {K, v} with K
		// registered yield Value(v, K); the first argument is never a value, and a name in last
		// position gets none.
		for (int i = constants[1]; !isGreaterOrEqual(i, mainclassargs.length); ++i) {
			String s = mainclassargs[i];
			
			boolean noarg = parsedargs.contains(mainclassargs[i - constants[1]]);
			if (isNonZero(noarg ? constants[1] : 0)) {
				values.add(new Value(s.replaceAll(sconstants[constants[3]], sconstants[constants[4]]), mainclassargs[i - constants[1]]));
			}
		}
		
		for (int i = constants[1]; !isGreaterOrEqual(i, mainclassargs.length); ++i) {
			String s = mainclassargs[i];
			
			boolean reqarg = requiredargs.contains(mainclassargs[i - constants[1]]);
			if (isNonZero(reqarg ? constants[1] : 0)) {
				matchedRequired.add(mainclassargs[i - constants[1]]);
				values.add(new Value(s.replaceAll(sconstants[constants[5]], sconstants[constants[6]]), mainclassargs[i - constants[1]]));
			}
		}
		
		// List remove drops one occurrence for each match, which clears every required name that
		// appeared in the arguments.
		for (Iterator<String> i = matchedRequired.iterator(); !isZero(i.hasNext() ? constants[1] : 0); ){
			String removeMe = i.next();
			requiredargs.remove(removeMe);
		}
		
		if (isPositive(requiredargs.size())) {
			// Only the first unmatched required name is reported, since constants[0] is 0.
			throw new RequiredParameterNotSpecified(requiredargs.get(constants[0]));
		}
		 
		return values;
	}
	
	public class Value {
		
		private String value;
		private String name;
		
		private static int[] constants; static {initConstants();}
		
		private static void initConstants() {constants = new int[1]; constants[0] =  2;}
		
		public String getValue() {
			return this.value;
		}
		
		public String getName() {
			// Drops the first two characters of the stored name (constants[0] is 2); a stored name
			// shorter than two characters makes substring throw.
			return this.name.substring(constants[0]);
		}
		
		public Value(String v, String n) {
			this.value = v;
			this.name = n;
		}
	}

	private static boolean isGreaterOrEqual(int i, int j) {
		return (i >= j) ? true : false;
	}

	private static boolean isNonZero(int i) {
		return (i != 0) ? true : false;
	}
	
	private static boolean isZero(int i) {
		return (i == 0) ? true : false;
	}

	private static boolean isPositive(int i) {
		return (i > 0) ? true : false;
	}
	
	private static void initIntConstants() {
		constants = new int[8]; 
		constants[0] = ~(-1); 
		constants[1] =  1; 
		constants[2] =  2; 
		constants[3] =  3; 
		constants[4] =  4 & 5; 
		constants[5] =  5; 
		constants[6] =  6; 
		constants[7] =  7;
	}
	
	private static void initStringConstants() {
		sconstants = new String[constants[7]]; 
		sconstants[constants[0]] = decodeXor("", ""); 
		sconstants[constants[1]] = decodeXor("", ""); 
		sconstants[constants[2]] = decryptCipher("", ""); 
		sconstants[constants[3]] = decodeXor("", ""); 
		sconstants[constants[4]] = decryptCipher("", ""); 
		sconstants[constants[5]] = decryptCipher("", ""); 
		sconstants[constants[6]] = decryptCipher("", "");
	}
	
	private static String decodeXor(String code, String key) {
		code = new String(java.util.Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		String result = "";
		char[] keymask = key.toCharArray();
		int kmaskindex = constants[0];
		
		for (char c : (code.toCharArray())) {
			// Each character of the Base64-decoded text is XORed with the key characters in turn,
			// and the modulo wraps the key index around the key length.
			result += (char) (c ^((keymask[kmaskindex % keymask.length])));
			++kmaskindex;
		}
		return result;
	}
	
	private static String decryptCipher(String code, String pwd) {
	    String result = null;
	    
	    try {
	        SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(pwd.getBytes(StandardCharsets.UTF_8)), "");
	        Cipher cipher = Cipher.getInstance("");
	        // Mode 2 is Cipher.DECRYPT_MODE; if any step fails, the stack trace is printed and
	        // null is returned.
	        cipher.init(constants[2], key);
	        byte[] decrypted = cipher.doFinal(java.util.Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8)));
	        
	        result = new String(decrypted, StandardCharsets.UTF_8);
	    } catch (Exception e) {
	          e.printStackTrace();
	    }
	    return result;
	}
}
