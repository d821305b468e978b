/*
 * Filters a list of JDK network interfaces once, at construction, and then converts the remaining
 * interfaces one at a time into the library's own interface records. Loopback interfaces are
 * always dropped, and mode 1 also drops interfaces that are down. hasNext and next walk the same
 * prebuilt iterator, so the filter result is fixed once built, while flags and addresses are read
 * live inside next. Each record gets the name, index, MTU, a flag bit set, address strings with
 * prefix lengths and, in mode 0 only, a type code.
 */
package unnamed;

import io.raybox.raybox.NetworkInterfaceIterator;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class FilteredNetworkInterfaceIterator
               implements NetworkInterfaceIterator {
   /**
    * Only 1 adds the up check to the filter, and only 0 makes next report a type, so any other
    * value gets neither.
    */
   public final int mode;
   public final Iterator<NetworkInterface> iterator;

   public FilteredNetworkInterfaceIterator(int mode, ArrayList<NetworkInterface> interfaces)
   throws SocketException {
      this.mode = mode;
      var filtered = new ArrayList<NetworkInterface>();
      switch (mode) {
         case 1:
            // Only interfaces that are up, loopback excluded
            for (NetworkInterface ef : interfaces) {
               if (ef.isUp() && !ef.isLoopback()) {
                  filtered.add(ef);
               }
            }
            break;
         default:
            for (NetworkInterface ef : interfaces) {
               if (!ef.isLoopback()) {
                  filtered.add(ef);
               }
            }
      }
      iterator = filtered.iterator();
   }

   @Override
   public final boolean hasNext() {
      return iterator.hasNext();
   }

   @Override
   public final io.raybox.raybox.NetworkInterface next()
   throws SocketException {
      // When the filtered list is exhausted this throws NoSuchElementException, so callers check
      // hasNext first.
      var ef = iterator.next();
      var af = new io.raybox.raybox.NetworkInterface();
      af.setName(ef.getName());
      af.setIndex(ef.getIndex());
      af.setMTU(ef.getMTU());
      // Storing all flags directly from JDK ones.
      int flags = 0;
      if (ef.isUp()) {
         flags |= 1;
      }
      if (ef.isLoopback()) {
         flags |= 4;
      }
      if (ef.isPointToPoint()) {
         flags |= 8;
      }
      if (ef.supportsMulticast()) {
         flags |= 0x10;
      }
      af.setFlags(flags);
      // Only mode 0 reports the interface type
      if (mode == 0) {
         // Precedence order: Cellular (1) > Wifi (0) > Ethernet (2), else 3
         String ifname = ef.getName();
         String lowerName = ifname.toLowerCase(Locale.ROOT);
         // Type 3 stays when no check matches, and the first matching check wins. The cellular
         // checks test the lower-cased name, while the wlan and eth checks test the name as
         // returned.
         flags = 3;
         if (StringsKt.b0(lowerName, "rmnet") || StringsKt.b0(lowerName, "ccmni") ||
               StringsKt.b0(lowerName, "ccemni") || StringsKt.b0(lowerName, "pdp_ip") ||
               StringsKt.b0(lowerName, "wwan") || StringsKt.b0(lowerName, "usb")) {
            flags = 1;
         } else if (StringsKt.Y(ifname, "wlan")) {
            flags = 0;
         } else if (StringsKt.Y(ifname, "eth")) {
            flags = 2;
         }
         af.setType(flags);
      }
      var alist = new ArrayList<String>();
      for (var iaddr : ef.getInterfaceAddresses()) {
         String result = iaddr.getAddress().getHostAddress();
         if (result != null && StringsKt.q(result, "%")) {
            result = result.substring(0, StringsKt.D(result, 0, 6, "%", false));
         }
         if (result != null) {
            // Addresses whose host string is null are skipped, and each kept one gets its prefix
            // length after a slash, so a 24-bit prefix adds "/24".
            result += "/" +
               Short.toString(iaddr.getNetworkPrefixLength());
            alist.add(result);
         }
      }
      af.setAddresses(new ListStringIterator(alist, 1));
      return af;
   }
}
