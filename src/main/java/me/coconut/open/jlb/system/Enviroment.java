package me.coconut.open.jlb.system;

public class Enviroment {

    /**
     * The running application's name and section; the setters are called on an instance and set
     * what the static getters read.
     */
    public static class application {
        private static String name;
        private static String section;

        public static String getName() {
            return name;
        }

        public static String getSection() {
            return section;
        }

        public void setName(String name) {
            application.name = name;
        }

        public void setSection(String section) {
            application.section = section;
        }
    }

    public static class system {
        public static String getOS() {
            return System.getProperty("os.name");
        }
    }

}
