package ixdaren.initclt.hack;

import ixdaren.initclt.hack.implementation.render.Health;
import ixdaren.initclt.hack.implementation.render.NoHurtCam;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Creates and holds every module of the client.
 */
public class ModuleManager {

    public ArrayList<Hack> moduleList = new ArrayList<>();

    public ModuleManager() {
        moduleList.add(new Health());
        moduleList.add(new NoHurtCam());
    }

    public ArrayList<Hack> getModuleList() {
        return moduleList;
    }

    public List<Hack> getEnabledModules() {
        return moduleList.stream().filter(Hack::isEnabled).collect(Collectors.toList());
    }
}
