import java.util.Random;

final class PujaRandom extends Random{

    /**
     * Constructor
     * @param owner The parent Canvas
     */
    PujaRandom(PujaCanvas owner){
        // The owner is not stored; this is a plain Random seeded by the superclass.
        super();        
    }
}
