// Stand-in for Minecraft's TeamS2CPacket: a team's prefix and suffix and its entries.
package net.minecraft;

import java.util.Collection;
import java.util.Optional;

public class class_5900 {
    private final class_5902 team;
    private final Collection<String> entries;

    public class_5900(class_2561 prefix, class_2561 suffix, Collection<String> entries) {
        this.team = new class_5902(prefix, suffix);
        this.entries = entries;
    }

    /**
     * Always present here, while Minecraft gives empty for packets that carry no team data, such
     * as removals.
     */
    public Optional<class_5902> method_34179() {
        return Optional.of(team);
    }

    public Collection<String> method_34178() {
        return entries;
    }

    public record class_5902(class_2561 method_34187, class_2561 method_34188) {
    }
}
