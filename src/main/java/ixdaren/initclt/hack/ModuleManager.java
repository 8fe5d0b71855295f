package ixdaren.initclt.hack;

import ixdaren.initclt.hack.implementation.combat.AutoClicker;
import ixdaren.initclt.hack.implementation.combat.KillSults;
import ixdaren.initclt.hack.implementation.movement.InvMove;
import ixdaren.initclt.hack.implementation.movement.NoSlow;
import ixdaren.initclt.hack.implementation.render.ChestESP;
import ixdaren.initclt.hack.implementation.render.Health;
import ixdaren.initclt.hack.implementation.render.NoHurtCam;
import ixdaren.initclt.hack.implementation.render.PlainESP;
import ixdaren.initclt.hack.implementation.world.ChestStealer;
import ixdaren.initclt.hack.implementation.world.HitColor;
import ixdaren.initclt.hack.implementation.world.TimeChanger;
import ixdaren.initclt.hack.implementation.world.TimerHack;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ModuleManager {

    public ArrayList<Hack> moduleList = new ArrayList<>();

    public ModuleManager() {
        moduleList.add(new AutoClicker());
        moduleList.add(new KillSults());
        moduleList.add(new InvMove());
        moduleList.add(new NoSlow());
        moduleList.add(new ChestESP());
        moduleList.add(new Health());
        moduleList.add(new NoHurtCam());
        moduleList.add(new PlainESP());
        moduleList.add(new ChestStealer());
        moduleList.add(new HitColor());
        moduleList.add(new TimeChanger());
        moduleList.add(new TimerHack());
    }

    public ArrayList<Hack> getModuleList() {
        return moduleList;
    }

    public List<Hack> getEnabledModules() {
        return moduleList.stream().filter(Hack::isEnabled).collect(Collectors.toList());
    }
}
