// Stand-in for the Bukkit API's handler list, not the real one: the plugin manager keeps the
// handlers, so each event type's list only marks it.
package org.bukkit.event;

public class HandlerList {
}
