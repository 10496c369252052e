package esac.archive.ehsa.persistence;

import esac.archive.ehsa.persistence.model.Instrument;
import esac.archive.ehsa.persistence.model.Observation;
import esac.archive.ehsa.persistence.model.ObservingMode;
import esac.archive.ehsa.persistence.model.Product;

import java.util.Date;

/**
 * Starts the service once for all DAO tests, and makes the rows they need. The texts and dates of
 * unique() and uniqueDate() are held by no other row, so the tests do not depend on each other or
 * on their order.
 */
public abstract class DAOTestSupport {

    protected static final IEhsaDAOService service = new EhsaDAOServiceImpl();

    protected static final Date FROM = new Date(1000000000000L);
    protected static final Date INSIDE = new Date(FROM.getTime() + 60000L);
    protected static final Date TO = new Date(FROM.getTime() + 3600000L);
    protected static final Date OUTSIDE = new Date(FROM.getTime() + 7200000L);

    private static long next = System.currentTimeMillis();

    /** Eight characters. */
    protected static String unique() {
        return Long.toString(next++, 36);
    }

    protected static Date uniqueDate() {
        return new Date(next++);
    }

    protected static Instrument instrument() {
        Instrument instrument = new Instrument();
        instrument.setName(unique());
        service.getInstrumentDAO().save(instrument);
        return instrument;
    }

    /** Not yet saved; its observing mode and instrument are. Its proprietary period is over. */
    protected static Observation newObservation(String observationId, boolean active) {
        ObservingMode mode = new ObservingMode();
        mode.setName("mode");
        service.getObservingModeDAO().save(mode);
        return new Observation(mode, instrument(), observationId, "target", FROM, TO, 1.0, "observer", FROM,
                unique(), 1, active, 1L);
    }

    protected static Observation observation(String observationId, boolean active) {
        Observation observation = newObservation(observationId, active);
        service.getObservationDAO().save(observation);
        return observation;
    }

    protected static Product product(String trackId, long trackVersion, boolean max, String fileName) {
        Product product = new Product(unique(), fileName, "herschel.Product", 1L, trackId, trackVersion, 1L, 1L,
                "hash", "path", "spg", max, "partition", "location/" + fileName);
        service.getProductDAO().save(product);
        return product;
    }
}
