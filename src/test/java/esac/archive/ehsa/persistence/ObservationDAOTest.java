/*
 * Tests IObservationDAO and the DAOs around it against the database: storing an observation with
 * its ingest queue, lookups by id and by oid, deactivating versions, counts, distinct ODs by
 * ingest date, observation products, the active-version view and instrument lookup by name. Counts
 * are taken before and after inserting, and ids come from unique(), so existing rows do not change
 * the results. Single-row lookups answer null when nothing matches, while
 * queryObservationByObservationId answers an empty list.
 */
package esac.archive.ehsa.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.ehsa.persistence.dao.IObservationDAO;
import esac.archive.ehsa.persistence.dao.IVActiveObservationDAO;
import esac.archive.ehsa.persistence.model.IngestQueue;
import esac.archive.ehsa.persistence.model.Instrument;
import esac.archive.ehsa.persistence.model.Observation;
import esac.archive.ehsa.persistence.model.ObservationProduct;
import esac.archive.ehsa.persistence.model.VActiveObservation;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Observations, their products, their active versions and their instruments.
 */
public class ObservationDAOTest extends DAOTestSupport {

    private final IObservationDAO observations = service.getObservationDAO();

    @Test
    public void storesObservationWithItsIngestQueueAndFindsIt() throws Exception {
        // The queue is never saved on its own. After the observation is saved the queue has an oid
        // and can be found, so saving the observation stores the queue too.
        IngestQueue queue = new IngestQueue();
        queue.setIngestType("obs");
        Observation observation = newObservation(unique(), true);
        observation.setIngestQueue(queue);
        observations.save(observation);

        assertNotNull(service.getIngestQueueDAO().queryByIngestQueueOID(queue.getIngestQueueOid()));
        Observation found = observations.queryObservationByObservationOid(observation.getObservationOid());
        assertEquals(observation.getObservationId(), found.getObservationId());
        assertEquals(queue.getIngestQueueOid(), found.getIngestQueue().getIngestQueueOid());
        // No row has oid -1, so the lookup gives null rather than throwing.
        assertNull(observations.queryObservationByObservationOid(-1));
    }

    @Test
    public void findsEveryVersionByObservationId() throws Exception {
        String id = unique();
        // Both versions share the id, one inactive and one active, and both are returned.
        observation(id, false);
        observation(id, true);
        assertEquals(2, observations.queryObservationByObservationId(id).size());
        assertTrue(observations.queryObservationByObservationId(unique()).isEmpty());
    }

    @Test
    public void refusesNullArguments() {
        assertThrows(IllegalArgumentException.class, () -> observations.queryObservationByObservationId(null));
        assertThrows(IllegalArgumentException.class, () -> observations.queryObservationByObservationOid(null));
    }

    @Test
    public void setsActiveVersionsInactive() throws Exception {
        String id = unique();
        observation(id, true);
        observation(id, true);
        observation(id, false);
        // Only the two active versions change, so the returned count is 2, not 3. Afterwards no
        // version of the id is active.
        assertEquals(2, observations.updatePreviousVersionsToInactive(id));
        for (Observation version : observations.queryObservationByObservationId(id)) {
            assertFalse(version.isIsActiveVersion());
        }
    }

    @Test
    public void countsActiveAndAllObservations() throws Exception {
        int active = observations.SelectCountActiveObservations();
        int all = observations.SelectCountAllObservations();
        observation(unique(), true);
        observation(unique(), false);
        // One active and one inactive observation are added, so the active count grows by one and
        // the total by two.
        assertEquals(active + 1, observations.SelectCountActiveObservations());
        assertEquals(all + 2, observations.SelectCountAllObservations());
    }

    @Test
    public void selectsDistinctOdsIngestedInRange() throws Exception {
        // nanoTime gives an OD number that no other test's observation is likely to carry.
        long od = System.nanoTime();
        storeIngested(od, INSIDE);
        storeIngested(od, INSIDE);
        storeIngested(od + 1, OUTSIDE);
        List<Long> ods = observations.SelectDistinctOdsIngestedByDate(FROM, TO);
        // Two observations share od inside the range, yet it appears only once because the ODs are
        // distinct. od + 1 was ingested at OUTSIDE and is missing.
        assertEquals(1, Collections.frequency(ods, od));
        assertFalse(ods.contains(od + 1));
    }

    /**
     * The queue is stored through the observation's save, as the first test shows.
     */
    private void storeIngested(long od, Date endDate) {
        IngestQueue queue = new IngestQueue();
        queue.setIngestType("obs");
        queue.setEndDate(endDate);
        Observation observation = newObservation(unique(), true);
        observation.setOdNumber(od);
        observation.setIngestQueue(queue);
        observations.save(observation);
    }

    @Test
    public void findsProductsOfObservation() throws Exception {
        Observation observation = observation(unique(), true);
        ObservationProduct link = new ObservationProduct(product(unique(), 1, true, "image.fits"), observation, "path");
        service.getObservationProductDAO().save(link);
        List<ObservationProduct> links = service.getObservationProductDAO().queryObservationProductByObservation(observation);
        assertEquals(1, links.size());
        assertEquals(link.getObservationProductOid(), links.get(0).getObservationProductOid());
        // A fresh observation with no products gives null, not an empty list.
        assertNull(service.getObservationProductDAO().queryObservationProductByObservation(observation(unique(), true)));
    }

    @Test
    public void findsActiveVersionByIdAndByInstrument() throws Exception {
        IVActiveObservationDAO active = service.getVActiveObservationDAO();
        String id = unique();
        // The inactive version is saved first, and the view answers with the active version's oid.
        observation(id, false);
        Observation current = observation(id, true);
        VActiveObservation found = active.queryVActiveObservationByObservationId(id);
        assertEquals(current.getObservationOid(), found.getObservationOid());
        found = active.queryVActiveObservationByObservationIdAndInstrument(id, current.getInstrument().getName());
        assertEquals(current.getObservationOid(), found.getObservationOid());
        // Another, newly saved instrument matches no version of this id, so the lookup gives null.
        assertNull(active.queryVActiveObservationByObservationIdAndInstrument(id, instrument().getName()));
        assertNull(active.queryVActiveObservationByObservationId(unique()));
    }

    @Test
    public void findsInstrumentByName() throws Exception {
        Instrument instrument = instrument();
        assertEquals(instrument.getInstrumentOid(),
                service.getInstrumentDAO().queryInstrumentByName(instrument.getName()).getInstrumentOid());
        // An unknown name gives null, and a null name is refused with IllegalArgumentException.
        assertNull(service.getInstrumentDAO().queryInstrumentByName(unique()));
        assertThrows(IllegalArgumentException.class, () -> service.getInstrumentDAO().queryInstrumentByName(null));
    }

    @Test
    public void refusesTwoActiveVersionsAndNullArguments() {
        IVActiveObservationDAO active = service.getVActiveObservationDAO();
        String id = unique();
        Observation one = observation(id, true);
        // Saved with the first version's instrument, so both active versions also match the
        // id-and-instrument query.
        Observation two = newObservation(id, true);
        two.setInstrument(one.getInstrument());
        observations.save(two);
        // Both lookups must throw an exception of exactly class Exception, not a subclass, when
        // two versions are active.
        assertEquals(Exception.class, assertThrows(Exception.class,
                () -> active.queryVActiveObservationByObservationId(id)).getClass());
        assertEquals(Exception.class, assertThrows(Exception.class,
                () -> active.queryVActiveObservationByObservationIdAndInstrument(id, one.getInstrument().getName())).getClass());
        assertThrows(IllegalArgumentException.class, () -> active.queryVActiveObservationByObservationId(null));
        // A null instrument name is refused too, as is a null observation in the product lookup.
        assertThrows(IllegalArgumentException.class, () -> active.queryVActiveObservationByObservationIdAndInstrument(id, null));
        assertThrows(IllegalArgumentException.class, () -> service.getObservationProductDAO().queryObservationProductByObservation(null));
    }
}
