/*
 * Stores observations with pgSphere fov circles and positions, then runs HQL through the
 * observation DAO's HibernateTemplate so that the dialect's contains, overlaps, distance and
 * access functions are rewritten before they run. fourObservations builds a fixed layout shared by
 * the containment, overlap and ordering tests, each under its own observation id so that queries
 * filtered on that id see only those four rows. The access test links one observation to a
 * proposal that has a PI user, then checks what the PI and another user can see of observations
 * and products.
 */
package esac.archive.ehsa.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import esac.archive.ehsa.persistence.model.Observation;
import esac.archive.ehsa.persistence.model.ObservationProduct;
import esac.archive.ehsa.persistence.model.Product;
import esac.archive.ehsa.persistence.model.Proposal;
import esac.archive.ehsa.persistence.model.ProposalObservation;
import esac.archive.ehsa.persistence.model.ProposalPiUser;
import esac.archive.ehsa.persistence.model.pgSphereMapper.Scircle;
import esac.archive.ehsa.persistence.model.pgSphereMapper.Spoint;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * pgSphere columns, and the dialect's spatial and access functions in HQL, run through the
 * observation DAO of the service so that its interceptor rewrites them.
 */
public class SpatialAndAccessTest extends DAOTestSupport {

    private static List find(String hql, Object... values) {
        // The cast gives raw HQL the same template, and so the same interceptor, as the DAO's own
        // queries; values bind to the ? placeholders in order.
        return ((HibernateDaoSupport) service.getObservationDAO()).getHibernateTemplate().find(hql, values);
    }

    private static Observation observation(String id, Scircle fov, Spoint position, Date propEnd) {
        // Starts from the inherited helper's observation and overrides the spatial columns and
        // propEnd before saving; the access test passes null for both spatial values.
        Observation observation = newObservation(id, true);
        observation.setFov(fov);
        observation.setPosition(position);
        observation.setPropEnd(propEnd);
        service.getObservationDAO().save(observation);
        return observation;
    }

    private static Observation observation(String id, double fovLongitude, double positionLongitude) {
        // Both points sit at latitude 10 and the circle has radius 1; propEnd is FROM, the value
        // the access test expects to be open to everyone.
        return observation(id, new Scircle(new Spoint(fovLongitude, 10), 1), new Spoint(positionLongitude, 10), FROM);
    }

    /**
     * Fovs of radius 1 at latitude 10. The first, third and fourth hold their position, the second
     * not; the first three fovs overlap. From (100, 10) the positions lie 0, 3, 1 and 10 degrees
     * away.
     */
    private static Integer[] fourObservations(String id) {
        // Worked numbers: the third centre is 0.5 degrees of longitude from its position, about
        // 0.49 degrees of arc at latitude 10, which is inside radius 1, while the second position
        // is 3 degrees out. The array order is fixed, so indices 0 to 3 name these four
        // observations in the assertions.
        return new Integer[] { observation(id, 100, 100).getObservationOid(), observation(id, 100, 103).getObservationOid(),
                observation(id, 100.5, 101).getObservationOid(), observation(id, 110, 110).getObservationOid() };
    }

    private static HashSet<Object> set(Object... values) {
        return new HashSet<Object>(Arrays.asList(values));
    }

    @Test
    public void storesAndReadsFovAndPosition() throws Exception {
        // Non-integer coordinates and a negative latitude check the round trip through the
        // pgSphere mapping to within 1e-9.
        Observation stored = observation(unique(), new Scircle(new Spoint(83.5, -5.25), 0.75), new Spoint(83.75, -5.5), FROM);
        Observation read = service.getObservationDAO().queryObservationByObservationOid(stored.getObservationOid());
        assertEquals(83.5, read.getFov().getCentre().getLongitude(), 1e-9);
        assertEquals(-5.25, read.getFov().getCentre().getLatitude(), 1e-9);
        assertEquals(0.75, read.getFov().getRadius(), 1e-9);
        assertEquals(83.75, read.getPosition().getLongitude(), 1e-9);
        assertEquals(-5.5, read.getPosition().getLatitude(), 1e-9);
    }

    @Test
    public void selectsByContainsAndOverlaps() {
        String id = unique();
        Integer[] oids = fourObservations(id);
        String select = "select o.observationOid from Observation o where o.observationId = ? and ";
        assertEquals(set(oids[0], oids[2], oids[3]), new HashSet<Object>(find(select + "contains(o.fov, o.position)=true", id)));
        assertEquals(set(oids[1]), new HashSet<Object>(find(select + "contains(o.fov, o.position)<>true", id)));
        // Self-join on oids[0]: its fov overlaps itself, so it appears in the result with its two
        // neighbours, while the fov at 110 lies about 10 degrees away.
        assertEquals(set(oids[0], oids[1], oids[2]),
                new HashSet<Object>(find("select o.observationOid from Observation o, Observation p where o.observationId = ?"
                        + " and p.observationOid = ? and overlaps(o.fov, p.fov)=true", id, oids[0])));
    }

    @Test
    public void ordersByDistance() {
        String id = unique();
        Integer[] oids = fourObservations(id);
        String select = "select o.observationOid from Observation o where o.observationId = ? order by ";
        // From (100, 10) the distances are 0, 1, 3 and 10 degrees, which gives the index order 0,
        // 2, 1, 3.
        assertEquals(Arrays.asList(oids[0], oids[2], oids[1], oids[3]), find(select + "observation_distance(100.0, 10.0)", id));
        // From (110, 10) the positions at 110, 103, 101 and 100 lie about 0, 7, 9 and 10 degrees
        // away, so the order reverses to 3, 1, 2, 0; the archived form sorts the same way.
        assertEquals(Arrays.asList(oids[3], oids[1], oids[2], oids[0]), find(select + "archived_observation_distance(110.0, 10.0)", id));
    }

    @Test
    public void checksAccessOfObservationsAndProducts() {
        // The test expects this observation, which is linked below to a proposal with a PI, to be
        // visible only to that PI, while the one with propEnd FROM is visible to all.
        Observation proprietary = observation(unique(), null, null, new Date(4102444800000L));
        Observation open = observation(unique(), null, null, FROM);
        Object[] ids = { proprietary.getObservationId(), open.getObservationId() };
        Proposal proposal = new Proposal(unique(), unique(), "PACS", "Photometry");
        service.getProposalDAO().save(proposal);
        service.getProposalObservationDAO().save(new ProposalObservation(proposal, proprietary));
        String pi = unique();
        service.getProposalPiUserDAO().save(new ProposalPiUser(proposal, pi));
        String other = unique();

        String select = "select o.observationOid from Observation o where o.observationId in (?, ?) and ";
        assertEquals(set(proprietary.getObservationOid(), open.getObservationOid()),
                new HashSet<Object>(find(select + "observation_has_access(" + pi + ")=true", ids)));
        assertEquals(set(open.getObservationOid()), new HashSet<Object>(find(select + "observation_has_access(" + other + ")=true", ids)));
        assertEquals(set(open.getObservationOid()),
                new HashSet<Object>(find(select + "archived_observation_has_access(" + other + ")=true", ids)));
        HashSet<Object> grouped = new HashSet<Object>();
        // Here the access call also sits in the select list; the set holds both true and false
        // only if it is rewritten there too and the two observations fall into different odNumber
        // groups.
        for (Object row : find("select o.odNumber, observation_has_access(" + other + ") from Observation o"
                + " where o.observationId in (?, ?) group by o.odNumber order by o.odNumber", ids)) {
            grouped.add(((Object[]) row)[1]);
        }
        assertEquals(set(true, false), grouped);

        Product hidden = product(unique(), 1, true, "image.fits");
        Product shown = product(unique(), 1, true, "image.fits");
        Product unlinked = product(unique(), 1, true, "image.fits");
        service.getObservationProductDAO().save(new ObservationProduct(hidden, proprietary, "path"));
        service.getObservationProductDAO().save(new ObservationProduct(shown, open, "path"));
        String products = "select p.productOid from Product p where p.hcssUrn in (?, ?, ?) and product_has_access(";
        Object[] urns = { hidden.getHcssUrn(), shown.getHcssUrn(), unlinked.getHcssUrn() };
        // The other user sees the product of the open observation and the product with no
        // observation link, but not the one linked to the proprietary observation; the PI sees all
        // three.
        assertEquals(set(shown.getProductOid(), unlinked.getProductOid()), new HashSet<Object>(find(products + other + ")=true", urns)));
        assertEquals(3, find(products + pi + ")=true", urns).size());
    }

    @Test
    public void refusesBooleanFunctionWithoutTrueComparison() {
        // The test expects =false to be rejected with the interceptor's IllegalStateException,
        // just as a call without =true is.
        assertThrows(IllegalStateException.class,
                () -> find("select o.observationOid from Observation o where contains(o.fov, o.position)=false"));
    }
}
