// Stand-in server start.
import org.bukkit.*;
import org.bukkit.entity.*;
var server = new Server(Server.class.getClassLoader());
var ana = new Player("ana");
server.players.add(ana);
