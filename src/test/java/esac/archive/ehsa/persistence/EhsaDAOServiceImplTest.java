/*
 * Creates one EhsaDAOServiceImpl and checks that DAOServiceProvider hands back that same instance.
 * It then calls each IEhsaDAOService method reflectively with no arguments and checks that the
 * result is of the method's declared return type.
 */
package esac.archive.ehsa.persistence;

import static org.junit.Assert.assertTrue;

import esac.archive.absi.persistence.DAOServiceProvider;

import java.lang.reflect.Method;

import org.junit.Test;

public class EhsaDAOServiceImplTest {

    @Test
    public void everyGetterReturnsItsDAO() throws Exception {
        IEhsaDAOService service = new EhsaDAOServiceImpl();
        assertTrue(DAOServiceProvider.getDaoService() == service);
        Method[] getters = IEhsaDAOService.class.getMethods();
        // getMethods also counts inherited interface methods, so adding a getter means raising 25.
        assertTrue(getters.length == 25);
        for (Method getter : getters) {
            Object dao = getter.invoke(service);
            assertTrue(getter.getName(), getter.getReturnType().isInstance(dao));
        }
    }
}
