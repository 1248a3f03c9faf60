package addons.mcpe.minecraft.model;

/**
 * A pack of the catalogue in assets/packs.json.
 */
public class Pack {
    int id;
    String text;

    public Pack(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
