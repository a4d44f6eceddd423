package unnamed;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * Static table of Emojicon entries. The array order is the order of the entries.
 */
public abstract class PlaceEmojis {
    /**
     * Entries are built three ways, chosen by argument type: an int value, a single char, or a
     * four-char string. Keep each entry with the factory it already uses, because switching the
     * argument kind for the same symbol is not shown to give the same result.
     */
    public static final Emojicon[] PLACE_EMOJIS = {Emojicon.n(127968), Emojicon.n(127969), Emojicon.n(127979), Emojicon.n(127970), Emojicon.n(127971), Emojicon.n(127973), Emojicon.n(127974), Emojicon.n(127978), Emojicon.n(127977), Emojicon.n(127976), Emojicon.n(128146), Emojicon.g('\u26ea'), Emojicon.n(127980), Emojicon.n(127972), Emojicon.n(127751), Emojicon.n(127750), Emojicon.n(127983), Emojicon.n(127984), Emojicon.g('\u26fa'), Emojicon.n(127981), Emojicon.n(128508), Emojicon.n(128510), Emojicon.n(128507), Emojicon.n(127748), Emojicon.n(127749), Emojicon.n(127747), Emojicon.n(128509), Emojicon.n(127753), Emojicon.n(127904), Emojicon.n(127905), Emojicon.g('\u26f2'), Emojicon.n(127906), Emojicon.n(128674), Emojicon.g('\u26f5'), Emojicon.n(128676), Emojicon.n(128675), Emojicon.g('\u2693'), Emojicon.n(128640), Emojicon.g('\u2708'), Emojicon.n(128186), Emojicon.n(128641), Emojicon.n(128642), Emojicon.n(128650), Emojicon.n(128649), Emojicon.n(128670), Emojicon.n(128646), Emojicon.n(128644), Emojicon.n(128645), Emojicon.n(128648), Emojicon.n(128647), Emojicon.n(128669), Emojicon.n(128651), Emojicon.n(128643), Emojicon.n(128654), Emojicon.n(128652), Emojicon.n(128653), Emojicon.n(128665), Emojicon.n(128664), Emojicon.n(128663), Emojicon.n(128661), Emojicon.n(128662), Emojicon.n(128667), Emojicon.n(128666), Emojicon.n(128680), Emojicon.n(128659), Emojicon.n(128660), Emojicon.n(128658), Emojicon.n(128657), Emojicon.n(128656), Emojicon.n(128690), Emojicon.n(128673), Emojicon.n(128671), Emojicon.n(128672), Emojicon.n(128668), Emojicon.n(128136), Emojicon.n(128655), Emojicon.n(127915), Emojicon.n(128678), Emojicon.n(128677), Emojicon.g('\u26a0'), Emojicon.n(128679), Emojicon.n(128304), Emojicon.g('\u26fd'), Emojicon.n(127982), Emojicon.n(127920), Emojicon.g('\u2668'), Emojicon.n(128511), Emojicon.n(127914), Emojicon.n(127917), Emojicon.n(128205), Emojicon.n(128681), Emojicon.k("\ud83c\uddef\ud83c\uddf5"), Emojicon.k("\ud83c\uddf0\ud83c\uddf7"), Emojicon.k("\ud83c\udde9\ud83c\uddea"), Emojicon.k("\ud83c\udde8\ud83c\uddf3"), Emojicon.k("\ud83c\uddfa\ud83c\uddf8"), Emojicon.k("\ud83c\uddeb\ud83c\uddf7"), Emojicon.k("\ud83c\uddea\ud83c\uddf8"), Emojicon.k("\ud83c\uddee\ud83c\uddf9"), Emojicon.k("\ud83c\uddf7\ud83c\uddfa"), Emojicon.k("\ud83c\uddec\ud83c\udde7")};
}
