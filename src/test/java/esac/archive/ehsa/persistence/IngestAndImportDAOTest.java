/*
 * Exercises IIngestQueueDAO and IImportLogDAO against the database: lookups by key or by name,
 * updates, a pending count and selections by type and end-date range. The helpers save rows with a
 * given type and end date, where a null end date counts as not yet finished. The range checks use
 * DAOTestSupport's dates: FROM to TO is one hour, INSIDE is one minute after FROM and OUTSIDE is
 * an hour past TO. Results are compared by oid.
 */
package esac.archive.ehsa.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import esac.archive.ehsa.persistence.dao.IImportLogDAO;
import esac.archive.ehsa.persistence.dao.IIngestQueueDAO;
import esac.archive.ehsa.persistence.model.ImportLog;
import esac.archive.ehsa.persistence.model.IngestQueue;
import esac.archive.ehsa.persistence.model.Observation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The ingest queue and the import log.
 */
public class IngestAndImportDAOTest extends DAOTestSupport {

    private final IIngestQueueDAO queues = service.getIngestQueueDAO();
    private final IImportLogDAO imports = service.getImportLogDAO();

    /**
     * Saves and returns the queue; the save sets its oid.
     */
    private IngestQueue queue(String type, Date endDate) {
        IngestQueue queue = new IngestQueue();
        queue.setIngestType(type);
        queue.setEndDate(endDate);
        queues.save(queue);
        return queue;
    }

    /**
     * The unique name keeps queryImportLogByName from matching rows made by other tests.
     */
    private ImportLog importLog(String type, Date endDate) {
        ImportLog log = new ImportLog();
        log.setImportName(unique());
        log.setImportType(type);
        log.setEndDate(endDate);
        imports.save(log);
        return log;
    }

    /**
     * Reduces query results to oids, so contains() compares keys rather than entity equality.
     */
    private static List<Integer> queueOids(List<IngestQueue> queues) {
        List<Integer> oids = new ArrayList<Integer>();
        for (IngestQueue queue : queues) {
            oids.add(queue.getIngestQueueOid());
        }
        return oids;
    }

    private static List<Integer> importOids(List<ImportLog> logs) {
        List<Integer> oids = new ArrayList<Integer>();
        for (ImportLog log : logs) {
            oids.add(log.getImportLogOid());
        }
        return oids;
    }

    @Test
    public void findsAndUpdatesIngestQueue() throws Exception {
        IngestQueue queue = queue("obs", null);
        assertNull(queues.queryByIngestQueueOID(queue.getIngestQueueOid()).getEndDate());
        queue.setEndDate(INSIDE);
        queues.updateObject(queue);
        // Compared by getTime(), because a date read back may be a java.sql.Timestamp, which does
        // not equal a plain Date of the same instant.
        assertEquals(INSIDE.getTime(), queues.queryByIngestQueueOID(queue.getIngestQueueOid()).getEndDate().getTime());
        // An unknown oid gives null, while a null oid is refused with IllegalArgumentException.
        assertNull(queues.queryByIngestQueueOID(-1));
        assertThrows(IllegalArgumentException.class, () -> queues.queryByIngestQueueOID(null));
    }

    @Test
    public void countsPendingIngests() throws Exception {
        // The count is read before and after, so rows from other tests do not matter. Of the two
        // new queues only the one without an end date is pending, so the count becomes pending +
        // 1.
        int pending = queues.getNumRequestPendingToIngest();
        queue("obs", null);
        queue("obs", INSIDE);
        assertEquals(pending + 1, queues.getNumRequestPendingToIngest());
    }

    @Test
    public void selectsCompletedIngestsByTypeInRange() throws Exception {
        // INSIDE, one minute after FROM, lies between FROM and TO. OUTSIDE, two hours after FROM,
        // lies past TO, so late is left out by date and common by type.
        IngestQueue obs = queue("obs", INSIDE);
        IngestQueue common = queue("common", INSIDE);
        IngestQueue late = queue("obs", OUTSIDE);
        List<Integer> obsOids = queueOids(queues.SelectObsCompletedIngestsByDate(FROM, TO));
        List<Integer> commonOids = queueOids(queues.SelectCommonCompletedIngestsByDate(FROM, TO));
        assertTrue(obsOids.contains(obs.getIngestQueueOid()));
        assertFalse(obsOids.contains(common.getIngestQueueOid()));
        assertFalse(obsOids.contains(late.getIngestQueueOid()));
        assertTrue(commonOids.contains(common.getIngestQueueOid()));
        assertFalse(commonOids.contains(obs.getIngestQueueOid()));
    }

    @Test
    public void selectsActiveObservationsIngestedInRange() throws Exception {
        // The observations are saved only after their queues, saved by queue(), are attached. The
        // query returns observation ids, and only the active observation ingested inside the range
        // qualifies.
        Observation active = newObservation(unique(), true);
        active.setIngestQueue(queue("obs", INSIDE));
        Observation inactive = newObservation(unique(), false);
        inactive.setIngestQueue(queue("obs", INSIDE));
        Observation late = newObservation(unique(), true);
        late.setIngestQueue(queue("obs", OUTSIDE));
        for (Observation observation : new Observation[] { active, inactive, late }) {
            service.getObservationDAO().save(observation);
        }
        List<String> ids = queues.SelectActiveObsCompletedIngestsByDate(FROM, TO);
        assertTrue(ids.contains(active.getObservationId()));
        assertFalse(ids.contains(inactive.getObservationId()));
        assertFalse(ids.contains(late.getObservationId()));
    }

    @Test
    public void findsImportLogByNameAndCompletesIt() {
        ImportLog log = importLog("obs", null);
        assertEquals(log.getImportLogOid(), imports.queryImportLogByName(log.getImportName()).getImportLogOid());
        assertNull(imports.queryImportLogByName(unique()));
        assertThrows(IllegalArgumentException.class, () -> imports.queryImportLogByName(null));

        // One second of slack, so an end date stamped by a clock slightly behind this one still
        // passes.
        long before = System.currentTimeMillis() - 1000;
        imports.updateStatusAsCompleted(log.getImportName(), 'C');
        ImportLog completed = imports.queryImportLogByName(log.getImportName());
        // The status is a Character, so the expected char is boxed before the comparison.
        assertEquals(Character.valueOf('C'), completed.getStatus());
        assertTrue(completed.getEndDate().getTime() >= before);
    }

    @Test
    public void selectsCompletedImportsByTypeInRange() throws Exception {
        // Same layout as the ingest range test: obs and common end inside the range, late ends
        // outside it.
        ImportLog obs = importLog("obs", INSIDE);
        ImportLog common = importLog("common", INSIDE);
        ImportLog late = importLog("obs", OUTSIDE);
        List<Integer> obsOids = importOids(imports.SelectObsCompletedImportsByDate(FROM, TO));
        List<Integer> commonOids = importOids(imports.SelectCommonCompletedImportsByDate(FROM, TO));
        assertTrue(obsOids.contains(obs.getImportLogOid()));
        assertFalse(obsOids.contains(common.getImportLogOid()));
        assertFalse(obsOids.contains(late.getImportLogOid()));
        assertTrue(commonOids.contains(common.getImportLogOid()));
        assertFalse(commonOids.contains(obs.getImportLogOid()));
    }
}
