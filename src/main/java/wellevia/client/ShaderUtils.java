/*
 * Finds which shader profile matches a set of shader options, using either their current or their
 * default values. detectProfile tries the profiles in array order and returns the first one that
 * matchProfile accepts. matchProfile looks up each option name in the profile with
 * getShaderOption's linear search and compares the values with Config.equals. The static
 * initializer fills constants with 0 and 1, which serve as the start index and as false and true.
 */
package wellevia.client;

import optifine.Config;

public class ShaderUtils {
   private static int[] constants;

   public static ShaderProfile detectProfile(ShaderProfile[] _shaderProfiles, ShaderOption[] _shaderOptions, boolean _checkDefault) {
      if(isNull(_shaderProfiles)) {
         return null;
      } else {
         int i = constants[0];

         while(!isAtLeast(i, _shaderProfiles.length)) {
            ShaderProfile profile = _shaderProfiles[i];
            // The first match wins, so array order decides between profiles that both fit; no
            // match or an empty array gives null.
            if(isNonZero(matchProfile(profile, _shaderOptions, _checkDefault)?1:0)) {
               return profile;
            }

            ++i;
         }

         return null;
      }
   }

   public static ShaderOption getShaderOption(String _name, ShaderOption[] _shaderOptions) {
      if(isNull(_shaderOptions)) {
         return null;
      } else {
         int i = constants[0];

         while(!isAtLeast(i, _shaderOptions.length)) {
            ShaderOption so = _shaderOptions[i];
            // A case-sensitive compare; if names repeat, the first option with that name is
            // returned.
            if(isNonZero(so.getName().equals(_name)?1:0)) {
               return so;
            }

            ++i;
         }

         return null;
      }
   }

   public static boolean matchProfile(ShaderProfile _profile, ShaderOption[] _options, boolean _useDefaultValues) {
      if(isNull(_profile)) {
         // A null profile or null options count as no match.
         return constants[0] != 0;
      } else if(isNull(_options)) {
         return constants[0] != 0;
      } else {
         String[] anames = _profile.getOptions();
         int j = constants[0];

         while(!isAtLeast(j, anames.length)) {
            String key = anames[j];
            // Names with no matching option are skipped, so a profile that lists no options, or
            // whose names all miss, matches.
            ShaderOption so = getShaderOption(key, _options);
            if(isNotNull(so)) {
               String optionVal;
               if(isNonZero(_useDefaultValues?1:0)) {
                  optionVal = so.getValueDefault();
               } else {
                  optionVal = so.getValue();
               }

               String profileVal = _profile.getValue(key);
               // One differing value rejects the profile.
               if(isZero(Config.equals(optionVal, profileVal)?1:0)) {
                  return constants[0] != 0;
               }
            }

            ++j;
         }

         return constants[1] != 0;
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
   }

   static {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[2];
      constants[0] = 0;
      constants[1] = 1;
   }
}
