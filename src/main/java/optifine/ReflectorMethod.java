/*
 * Finds a named method declared directly on the class that a ReflectorClass supplies, makes it
 * accessible and caches it so that lookup runs at most once until deactivate is called.
 * getTargetMethod does the resolving, and getReturnType and exists both depend on it. The checked
 * flag is set before any lookup is tried, so a missing class, a missing or ambiguous name, or any
 * thrown error leaves null cached for later calls. The static initializer fills the integer table
 * before the string table, because the string setup indexes the integer table.
 */
package optifine;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReflectorMethod {
   private ReflectorClass reflectorClass;
   private String targetMethodName;
   private Class[] targetMethodParameterTypes;
   private boolean checked;
   private Method targetMethod;
   /**
    * Slot i holds the value i, for 0 through 8. So intConstants[0] != 0 gives false and
    * intConstants[1] != 0 gives true.
    */
   private static int[] intConstants;
   /**
    * Seven fragments that are joined with class and method names in the log and warn messages of
    * getTargetMethod.
    */
   private static String[] stringConstants;

   public ReflectorMethod(ReflectorClass reflectorClass, String targetMethodName, Class[] targetMethodParameterTypes) {
      // Passes false for lazyResolution, so this form resolves the method during construction.
      this(reflectorClass, targetMethodName, targetMethodParameterTypes, intConstants[0] != 0);
   }

   public ReflectorMethod(
      ReflectorClass reflectorClass, String targetMethodName, Class[] targetMethodParameterTypes, boolean lazyResolution
   ) {
      // Every field is reset to its default before the arguments are assigned, so checked starts
      // false and no lookup counts as tried yet.
      this.reflectorClass = null;
      this.targetMethodName = null;
      this.targetMethodParameterTypes = null;
      this.checked = intConstants[0] != 0;
      this.targetMethod = null;
      this.reflectorClass = reflectorClass;
      this.targetMethodName = targetMethodName;
      this.targetMethodParameterTypes = targetMethodParameterTypes;
      // Resolve the target method right away unless lazy resolution was requested
      if (isZero(lazyResolution ? 1 : 0)) {
         this.getTargetMethod();
      }
   }

   public ReflectorMethod(ReflectorClass reflectorClass, String targetMethodName) {
      // With null parameter types, matching is by name alone, and resolution succeeds only if
      // exactly one declared method has that name.
      this(reflectorClass, targetMethodName, null, intConstants[0] != 0);
   }

   public Class getReturnType() {
      Method method = this.getTargetMethod();
      // Returns null whenever the class or the method cannot be resolved.
      return isNull(method) ? null : method.getReturnType();
   }

   public Method getTargetMethod() {
      if (isNonZero(this.checked ? 1 : 0)) {
         return this.targetMethod;
      } else {
         // Marking the lookup as tried before it runs means that a failure below is never retried,
         // and later calls return the cached null.
         this.checked = intConstants[1] != 0;
         Class cls = this.reflectorClass.getTargetClass();
         if (isNull(cls)) {
            return null;
         } else {
            try {
               Method[] methods;
               if (isNull(this.targetMethodParameterTypes)) {
                  methods = getMethods(cls, this.targetMethodName);
                  if (isNonPositive(methods.length)) {
                     Config.log(stringConstants[0] + cls.getName() + stringConstants[1] + this.targetMethodName);
                     return null;
                  }

                  // More than one method with the same name counts as ambiguous. For example, two
                  // overloads give a length of 2, which is greater than 1, so each candidate is
                  // warned about and null is returned.
                  if (isGreaterThan(methods.length, intConstants[1])) {
                     Config.warn(stringConstants[2] + cls.getName() + stringConstants[3] + this.targetMethodName);
                     int i = intConstants[0];

                     while (!isGreaterOrEqual(i, methods.length)) {
                        Method method = methods[i];
                        Config.warn(stringConstants[4] + method);
                        i++;
                     }

                     return null;
                  }

                  // Exactly one candidate remains here, because both the zero and the many cases
                  // have already returned.
                  this.targetMethod = methods[intConstants[0]];
               } else {
                  // An explicit parameter list picks the first declared method whose name matches
                  // and whose types pass Reflector.matchesTypes.
                  this.targetMethod = getMethod(cls, this.targetMethodName, this.targetMethodParameterTypes);
               }

               if (isNull(this.targetMethod)) {
                  Config.log(stringConstants[5] + cls.getName() + stringConstants[6] + this.targetMethodName);
                  return null;
               } else {
                  // Passes true, so callers can invoke private or otherwise restricted methods
                  // through the cached handle.
                  this.targetMethod.setAccessible(intConstants[1] != 0);
                  return this.targetMethod;
               }
            } catch (Throwable e) {
               e.printStackTrace();
               return null;
            }
         }
      }
   }

   public boolean exists() {
      // Once checked is true, this reads the cached field without calling getTargetMethod again.
      return isNonZero(this.checked ? 1 : 0) ? isNotNull(this.targetMethod) : isNotNull(this.getTargetMethod());
   }

   public void deactivate() {
      // Marks the lookup as done and drops the handle, so exists stays false and getTargetMethod
      // keeps returning null.
      this.checked = intConstants[1] != 0;
      this.targetMethod = null;
   }

   /**
    * Searches only the methods declared by cls itself, not inherited ones. It returns the first
    * match in getDeclaredMethods order, or null if none matches.
    */
   public static Method getMethod(Class cls, String methodName, Class[] paramTypes) {
      Method[] methods = cls.getDeclaredMethods();
      int i = intConstants[0];

      while (!isGreaterOrEqual(i, methods.length)) {
         Method method = methods[i];
         if (isNonZero(method.getName().equals(methodName) ? 1 : 0)) {
            Class[] methodParamTypes = method.getParameterTypes();
            if (isNonZero(Reflector.matchesTypes(paramTypes, methodParamTypes) ? 1 : 0)) {
               return method;
            }
         }

         i++;
      }

      return null;
   }

   /**
    * Collects every declared method with this exact name and returns an empty array when there is
    * none.
    */
   public static Method[] getMethods(Class cls, String methodName) {
      List list = new ArrayList();
      Method[] methods = cls.getDeclaredMethods();
      int i = intConstants[0];

      while (!isGreaterOrEqual(i, methods.length)) {
         Method m = methods[i];
         if (isNonZero(m.getName().equals(methodName) ? 1 : 0)) {
            list.add(m);
         }

         i++;
      }

      return (Method[])list.toArray(new Method[list.size()]);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isGreaterThan(int left, int right) {
      return left > right;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   /**
    * Fills the table that the boolean and index expressions throughout the class read.
    */
   private static void initIntConstants() {
      intConstants = new int[9];
      intConstants[0] = 0;
      intConstants[1] = 1;
      intConstants[2] = 2;
      intConstants[3] = 3;
      intConstants[4] = 4;
      intConstants[5] = 5;
      intConstants[6] = 6;
      intConstants[7] = 7;
      intConstants[8] = 8;
   }

   private static void initStringConstants() {
      // Uses intConstants[7], which is 7, as the size, so this must run after initIntConstants.
      stringConstants = new String[intConstants[7]];
      stringConstants[intConstants[0]] = decryptString("", "");
      stringConstants[intConstants[1]] = decodeXorString("", "");
      stringConstants[intConstants[2]] = decryptString("", "");
      stringConstants[intConstants[3]] = decryptDesString("", "");
      stringConstants[intConstants[4]] = decryptString("", "");
      stringConstants[intConstants[5]] = decodeXorString("", "");
      stringConstants[intConstants[6]] = decodeXorString("", "");
   }

   /**
    * Base64-decodes the input as UTF-8 and then XORs each character with the key character at that
    * position, cycling through the key. With a three-character key, input index 4 uses key index
    * 1.
    */
   private static String decodeXorString(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder stringBuilder = new StringBuilder();
      char[] keys = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] stringToXor = encoded.toCharArray();
      int length = stringToXor.length;
      int i = intConstants[0];

      while (isLessThan(i, length)) {
         char c = stringToXor[i];
         stringBuilder.append((char)(c ^ keys[keyIndex % keys.length]));
         keyIndex++;
         i++;
      }

      return String.valueOf(stringBuilder);
   }

   /**
    * Uses a digest of the key string as the key bytes and then decrypts the Base64-decoded input.
    * Mode 2 is Cipher.DECRYPT_MODE. Any failure prints the error and yields null.
    */
   private static String decryptString(String str, String key) {
      try {
         SecretKeySpec key1 = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[2], key1);
         return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String decryptDesString(String str, String key) {
      try {
         SecretKeySpec key1 = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[2], key1);
         return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   static {
      // The order is required, because initStringConstants reads intConstants.
      initIntConstants();
      initStringConstants();
   }
}
